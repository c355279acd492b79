/*
 * A beneficial effect that works on the server only: it spawns snowflake and snow dust particles
 * when the remaining duration is a multiple of 40, and calls m_20095_ on the entity on every tick
 * call. m_6584_ returns true for any arguments, so no call is skipped. The constructor is
 * protected, so instances are built from within this package, as EffectRegistry does.
 */
package com.github.lanrebex.draconicspells.effect;

import io.redspace.ironsspellbooks.registries.ParticleRegistry;

import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class IceDragonsBlessing extends MobEffect {

    protected IceDragonsBlessing(MobEffectCategory category, int color) {
        super(category, color);
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifer) {
        if(!entity.m_9236_().m_5776_()) {
            //Potion effect properties can be retrived by doing this.
            int duration = entity.m_21124_(this).m_19557_();
            // Eight of each particle type spawn one block above the entity with a 0.6 spread; for
            // example, remaining 80 or 40 triggers this, but 79 does not.
            if (duration % 40 == 0) {
                ServerLevel serverLevel = (ServerLevel) entity.m_9236_();
                // These casts assume both registry entries hold SimpleParticleType values.
                serverLevel.m_8767_((SimpleParticleType) ParticleRegistry.SNOWFLAKE_PARTICLE.get(), entity.m_20185_(), entity.m_20186_() + 1.0D, entity.m_20189_(), 8,0.6D,0.6D,0.6D,0.05D);
                serverLevel.m_8767_((SimpleParticleType) ParticleRegistry.SNOW_DUST.get(), entity.m_20185_(), entity.m_20186_() + 1.0D, entity.m_20189_(), 8,0.6D,0.6D,0.6D,0.05D);
            }
            // Unlike the particles, this runs on every server-side call, not only at multiples of
            // 40.
            entity.m_20095_();
        }
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        return true;
    }
}
