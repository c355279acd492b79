// Forge's registry (an interface in Forge; one plain class here): entries by id, every registry by its key
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class IForgeRegistry<T> {
    public static final Map<ResourceKey<?>, IForgeRegistry<?>> ALL = new LinkedHashMap<>();
    private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public static <T> IForgeRegistry<T> of(ResourceKey<? extends Registry<T>> key) {
        return (IForgeRegistry<T>) ALL.computeIfAbsent(key, k -> new IForgeRegistry<>());
    }

    public static <T> IForgeRegistry<T> of(String name) {
        return of(ResourceKey.createRegistryKey(new ResourceLocation(name)));
    }

    void register(ResourceLocation id, T value) {
        if (entries.putIfAbsent(id, value) != null) throw new IllegalStateException("Duplicate registration " + id);
    }

    /**
     * Null for an unknown id here; Forge's defaulted registries return their default entry
     * instead.
     */
    public T getValue(ResourceLocation id) {
        return entries.get(id);
    }
}
