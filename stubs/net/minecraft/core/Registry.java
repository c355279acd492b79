// Minecraft's registry as the level's registryAccess holds it (stand-in)
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceKey;

public class Registry<T> {
    final Map<ResourceKey<T>, Holder.Reference<T>> holders = new HashMap<>();

    public Holder.Reference<T> register(ResourceKey<T> key, T value) {
        Holder.Reference<T> holder = new Holder.Reference<>(key, value);
        holders.put(key, holder);
        return holder;
    }

    public Holder.Reference<T> m_246971_(ResourceKey<T> key) {
        Holder.Reference<T> holder = holders.get(key);
        if (holder == null) throw new IllegalStateException("Missing key in " + key.registry() + ": " + key.location());
        return holder;
    }
}
