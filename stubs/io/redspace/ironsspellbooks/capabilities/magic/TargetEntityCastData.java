// Iron's Spells' cast data naming the cast's target (stand-in)
package io.redspace.ironsspellbooks.capabilities.magic;

import java.util.UUID;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;

public class TargetEntityCastData {
    private final UUID target;

    public TargetEntityCastData(LivingEntity target) {
        this.target = target.m_20148_();
    }

    public LivingEntity getTarget(ServerLevel level) {
        return level.m_8791_(target) instanceof LivingEntity living ? living : null;
    }
}
