/*
 * On each tick call, a beneficial effect clears cold states from the entity. It removes the
 * irons_spellbooks chilled effect when that effect is registered and present, calls m_146917_(0),
 * and zeroes the Ice and Fire frozen data held in the entity's capability. On the server it also
 * emits particles whenever the remaining duration is a multiple of 60. m_6584_ returns true for
 * any duration and amplifier, so no call is skipped.
 */
package com.github.lanrebex.draconicspells.effect;

import com.github.alexthe666.iceandfire.block.IafBlockRegistry;
import com.github.alexthe666.iceandfire.entity.props.EntityDataProvider;

import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.ForgeRegistries;

public class FireDragonsBlessing extends MobEffect {
    public FireDragonsBlessing(MobEffectCategory category, int color) {
        super(category, color);
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifer) {
        // The cast to ServerLevel below depends on this check, so the particle block is skipped on
        // the client.
        if(!entity.m_9236_().f_46443_) {
            //Potion effect properties can be retrived by doing this.
            int duration = entity.m_21124_(this).m_19557_();
            // For example, a remaining duration of 120 or 60 spawns five particles, while 119
            // spawns none.
            if (duration % 60 == 0) {
                ServerLevel serverLevel = (ServerLevel) entity.m_9236_();
                serverLevel.m_8767_(ParticleTypes.f_123756_, entity.m_20185_(), entity.m_20186_() + 1.0D, entity.m_20189_(), 5,0.5D,0.5D,0.5D,0.05D);
            }
        }
        // The effect is looked up by name on every call, so it works without irons_spellbooks
        // loaded; a null result skips the removal.
        MobEffect chilled = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("irons_spellbooks", "chilled"));
        if (chilled != null && entity.m_21023_(chilled)) {
            entity.m_21195_(chilled);
        }
        // This runs on both sides, outside the server-only check above.
        entity.m_146917_(0);
        //Removing frozen status.
        EntityDataProvider.getCapability(entity).ifPresent(data -> {
            // Particles and sound appear only when the entity was actually frozen. The 15 outer
            // passes each add one ice block particle plus 15 inner ones, so a thaw spawns 15 + 225
            // = 240 particles. Horizontal offsets subtract 0.5 from the random value to centre
            // them on the entity, and they scale with its width and height.
            if (data.frozenData.frozenTicks > 0) {
                for(int i = 0; i < 15; ++i) {
                    entity.m_9236_().m_7106_(new BlockParticleOption(ParticleTypes.f_123794_, IafBlockRegistry.DRAGON_ICE.get().m_49966_()), entity.m_20185_() + (entity.m_217043_().m_188500_() - 0.5F) * entity.m_20205_(), entity.m_20186_() + entity.m_217043_().m_188500_() * entity.m_20206_(), entity.m_20189_() + (entity.m_217043_().m_188500_() - 0.5F) * entity.m_20205_(), 0.0F, 0.0F, 0.0F);

                    for(int j = 0; j < 15; ++j) {
                        entity.m_9236_().m_7106_(ParticleTypes.f_123796_, entity.m_20185_() + (entity.m_217043_().m_188500_() - 0.5F) * entity.m_20205_(), entity.m_20186_() + entity.m_217043_().m_188500_() * entity.m_20206_(), entity.m_20189_() + (entity.m_217043_().m_188500_() - 0.5F) * entity.m_20205_(), 0.0F, 0.3F, 0.0F);
                    }
                }

                entity.m_5496_(SoundEvents.f_12031_, 3.0F, 1.0F);
            }

            // The reset runs even when frozenTicks was already 0, so isFrozen is cleared in every
            // case.
            data.frozenData.frozenTicks = 0;
            data.frozenData.isFrozen = false;
        });
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        return true;
    }

}
