// Minecraft's NBT compound tag (stand-in)
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class CompoundTag {
    private final Map<String, Object> values = new HashMap<>();

    public void m_128350_(String key, float value) {
        values.put(key, value);
    }

    public float m_128457_(String key) {
        // Only Float values read here; Minecraft converts any numeric tag, else 0.
        return values.get(key) instanceof Float f ? f : 0;
    }

    public boolean m_128441_(String key) {
        return values.containsKey(key);
    }

    public void m_128362_(String key, UUID value) {
        values.put(key, value);
    }

    public boolean m_128403_(String key) {
        return values.get(key) instanceof UUID;
    }

    public UUID m_128342_(String key) {
        return (UUID) values.get(key);
    }
}
