// Iron's Spells' area-of-effect entity (stand-in)
package io.redspace.ironsspellbooks.entity.spells;

import java.util.Optional;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;

/**
 * Nothing calls applyEffect here, unlike Iron's Spells' ticking AoeEntity.
 */
public abstract class AoeEntity extends Projectile {
    public AoeEntity(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    public abstract void applyEffect(LivingEntity target);

    public abstract float getParticleCount();

    public abstract Optional<ParticleOptions> getParticle();
}
