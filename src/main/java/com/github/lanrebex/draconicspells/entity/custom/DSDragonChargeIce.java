/*
 * Ice dragon charge: on hitting a block or a non-ally entity it plays a sound, damages and freezes
 * every non-ally living entity close enough to its centre, bursts snow particles, and removes
 * itself. The damage radius and the amount both come from spell power, and freezing goes through
 * the Ice and Fire entity-data capability, only ever lengthening an existing freeze. Allies of the
 * shooter, by the shared ally check, are passed through. Its tick mirrors the fire charge with a
 * different trail particle and the same 80-tick lifetime.
 */
package com.github.lanrebex.draconicspells.entity.custom;

import com.github.alexthe666.iceandfire.entity.props.EntityDataProvider;
import com.github.lanrebex.draconicspells.damage.DSDamageSource;
import com.github.lanrebex.draconicspells.damage.DamageHelpers;
import com.github.lanrebex.draconicspells.entity.EntityRegistry;
import com.github.lanrebex.draconicspells.util.MagicDamageProcessing;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.registries.ParticleRegistry;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.PlayMessages;

public class DSDragonChargeIce extends AbstractDSDragonCharge {

    public DSDragonChargeIce(EntityType<? extends AbstractDSDragonCharge> type, Level level) {
        super(type, level);
    }

    public DSDragonChargeIce(EntityType<? extends AbstractDSDragonCharge> type, Level level, LivingEntity shooter, double dir_x, double dir_y, double dir_z, float SpellPower, AbstractSpell spell) {
        super(type, level, shooter, dir_x, dir_y, dir_z, SpellPower, spell);
    }

    public DSDragonChargeIce(PlayMessages.SpawnEntity packet, Level world) {
        this(EntityRegistry.ICE_DRAGON_CHARGE.get(), world);
    }

    @Override
    protected void m_5790_(EntityHitResult entityHitResult) {
        // Only living targets are checked for alliance; a non-living entity hit falls straight
        // through to freezing.
        if (entityHitResult.m_82443_() instanceof LivingEntity target) {
            if (MagicDamageProcessing.isAlly(this.getShooter(), target)) {
                return;
            }
        }
        // Unlike a block hit, an entity hit with a null shooter does not remove the charge, so it
        // keeps flying until the 80-tick limit.
        if (getShooter() != null) {
            freeze();
            m_146870_();
            return;
        }
    }

    @Override
    protected void m_8060_(BlockHitResult result) {
        if (getShooter() != null) {
            freeze();
        }
        m_146870_();
    }

    private void freeze() {
        if (!m_9236_().f_46443_) {
            m_9236_().m_245803_(this, this.m_20183_(), SoundEvents.f_11983_, SoundSource.BLOCKS, 1.0F, 1.0F);
            float spellPower = getSpellPower();
            Vec3 centerPos = m_20182_();

            // Candidates come from the charge's box grown by 10 blocks per side and are then
            // filtered by distance, so a spellPower/3 radius beyond that box reaches no further.
            AABB box = this.m_20191_().m_82400_(10);
            List<LivingEntity> targets = m_9236_().m_6443_(LivingEntity.class, box, t -> !MagicDamageProcessing.isAlly(this.getShooter(), t));

            for (LivingEntity e : targets) {
                Vec3 targetPos = e.m_20182_();
                float dist =(float) centerPos.m_82554_(targetPos);

                // Damage falls off with distance: at power 12 the radius is 4, and a target 1
                // block away takes 12 - 1 = 11 damage and gets 11 × 0.2 × 20 = 44 frozen ticks,
                // while one at exactly 4 blocks is skipped.
                if(dist < spellPower/3) {
                    DamageSource damageSource = DSDamageSource.source(e, this.getShooter(), this.spell);
                    DamageHelpers.applySpellDamage(e, (spellPower - dist), damageSource);
                    EntityDataProvider.getCapability(e).ifPresent(data -> {
                        // Only raises the freeze; a target already frozen for longer keeps its
                        // remaining ticks.
                        if (data.frozenData.frozenTicks < (spellPower - dist) * 0.2f * 20f) {
                            data.frozenData.setFrozen(e, (int)((spellPower - dist) * 0.2f * 20f));
                            System.out.println("frozenTick:"+(spellPower - dist) * 0.2f * 20f);
                        }
                    });
                }
            }

            double centerX = this.m_20185_();
            double centerY = this.m_20186_() + this.m_20206_() / 2;
            double centerZ = this.m_20189_();
            // The burst cube is a third of the power wide: at power 12, offsets run from -2 to
            // just under 2.
            double spread = getSpellPower()/3;

            // Each of the 50 positions gets both a snowflake and a snow-dust particle with the
            // same outward motion, 0.15 times the offset, as in the fire burst.
            for (int i = 0; i < 50; i++) {
                double dx = (m_9236_().f_46441_.m_188500_() - 0.5) * spread;
                double dy = (m_9236_().f_46441_.m_188500_() - 0.5) * spread;
                double dz = (m_9236_().f_46441_.m_188500_() - 0.5) * spread;
                double speed = 0.15;
                double vx = dx * speed;
                double vy = dy * speed;
                double vz = dz * speed;
                ((ServerLevel) this.m_9236_()).m_8767_((SimpleParticleType) ParticleRegistry.SNOWFLAKE_PARTICLE.get(), centerX + dx, centerY + dy, centerZ + dz, 0, vx, vy, vz, 1.0);
                ((ServerLevel) this.m_9236_()).m_8767_((SimpleParticleType) ParticleRegistry.SNOW_DUST.get(), centerX + dx, centerY + dy, centerZ + dz, 0, vx, vy, vz, 1.0);
            }
        }
    }

    protected boolean m_5931_() {
        return false;
    }


    @Override
    public void m_8119_() {
        // Same 80-tick lifetime as the fire charge, checked before the trail and parent tick run.
        if (this.f_19797_ >= 80 ) {
            m_146870_();
            return;
        }

        for (int i = 0; i < 4; i++) {
            double offsetX = this.f_19796_.m_188500_()-0.5;
            double offsetY = this.f_19796_.m_188500_()-0.5;
            double offsetZ = this.f_19796_.m_188500_()-0.5;
            this.m_9236_().m_7106_(ParticleTypes.f_175821_, this.m_20185_() + offsetX * this.m_20205_(),
                    this.m_20186_() + offsetY * this.m_20205_(),
                    this.m_20189_() + offsetZ * this.m_20205_(), 0.0, 0.0, 0.0);
        }
        super.m_8119_();
    }
}
