// Minecraft's damage source (stand-in)
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final Holder.Reference<DamageType> type;
    private final Entity causingEntity;

    public DamageSource(Holder.Reference<DamageType> type, Entity directEntity, Entity causingEntity) {
        this.type = type;
        // directEntity is dropped here; Minecraft keeps it for getDirectEntity.
        this.causingEntity = causingEntity;
    }

    public boolean m_276093_(ResourceKey<DamageType> key) {
        return type.key().equals(key);
    }

    public Entity m_7639_() {
        return causingEntity;
    }
}
