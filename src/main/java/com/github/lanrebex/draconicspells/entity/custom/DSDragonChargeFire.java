/*
 * Fire dragon charge: on hitting a block or a non-exempt entity it triggers a server-side
 * explosion sized by spell power, bursts 50 particles through a cube as wide as that power, and
 * removes itself. It passes through its own shooter and through any Ice and Fire dragon whose
 * owner is that shooter. Each tick it trails four particles inside its body and removes itself
 * once its tick count reaches 80.
 */
package com.github.lanrebex.draconicspells.entity.custom;

import com.github.alexthe666.iceandfire.entity.EntityDragonBase;
import com.github.lanrebex.draconicspells.entity.EntityRegistry;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraftforge.network.PlayMessages;

public class DSDragonChargeFire extends AbstractDSDragonCharge {

    public DSDragonChargeFire(EntityType<? extends AbstractDSDragonCharge> type, Level level) {
        super(type, level);
    }

    public DSDragonChargeFire(EntityType<? extends AbstractDSDragonCharge> type, Level level, LivingEntity shooter, double dir_x, double dir_y, double dir_z, float SpellPower, AbstractSpell spell) {
        super(type, level, shooter, dir_x, dir_y, dir_z, SpellPower, spell);
    }

    /**
     * Client spawn path: the packet is ignored and the type comes from the registry, so shooter
     * and spell stay null on this side.
     */
    public DSDragonChargeFire(PlayMessages.SpawnEntity packet, Level world) {
        this(EntityRegistry.FIRE_DRAGON_CHARGE.get(), world);
    }

    protected void m_5790_(EntityHitResult entityHitResult) {
        // Returning without removal lets the charge keep flying through its caster.
        if (entityHitResult.m_82443_() == shooter) {
            return;
        }

        if (entityHitResult.m_82443_() instanceof EntityDragonBase entity) {
            // With a null shooter, an unowned dragon also matches here and is passed through.
            if (entity.m_269323_() == shooter) {
                return;
            }
        }

        // A charge with no shooter, such as one reloaded from a save, vanishes without exploding.
        if (getShooter() != null) {
            explode();
        }

        m_146870_();
    }

    protected void m_8060_(BlockHitResult result) {
        if (getShooter() != null) {
            explode();
        }

        m_146870_();
    }

    private void explode() {
        // Only the server explodes and broadcasts particles; the ServerLevel cast below relies on
        // this check.
        if (!m_9236_().f_46443_) {
            // Spell power is the explosion radius, and the NONE interaction leaves blocks
            // unbroken.
            m_9236_().m_254849_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), getSpellPower(), Level.ExplosionInteraction.NONE);
            System.out.println(getSpellPower());

            double centerX = this.m_20185_();
            double centerY = this.m_20186_() + this.m_20206_() / 2;
            double centerZ = this.m_20189_();
            // Each offset is (random in [0,1) minus 0.5) times spread, so at power 4 particles
            // fill a 4-block cube, from -2 to just under 2 on each axis.
            double spread = getSpellPower();

            for (int i = 0; i < 50; i++) {
                double dx = (m_9236_().f_46441_.m_188500_() - 0.5) * spread;
                double dy = (m_9236_().f_46441_.m_188500_() - 0.5) * spread;
                double dz = (m_9236_().f_46441_.m_188500_() - 0.5) * spread;
                // With a particle count of 0, the three values after it are used as the particle's
                // motion scaled by the final 1.0, so each particle drifts outward at 0.15 times
                // its offset.
                double speed = 0.15;
                double vx = dx * speed;
                double vy = dy * speed;
                double vz = dz * speed;
                ((ServerLevel) this.m_9236_()).m_8767_(ParticleTypes.f_123744_, centerX + dx, centerY + dy, centerZ + dz, 0, vx, vy, vz, 1.0);
            }
        }
    }

    protected boolean m_5931_() {
        return false;
    }


    @Override
    public void m_8119_() {
        // Lifetime cap: from tick 80, four seconds at 20 ticks per second, the charge is removed
        // before it moves or collides that tick.
        if (this.f_19797_ >= 80 ) {
            m_146870_();
            return;
        }

        for (int i = 0; i < 4; i++) {
            double offsetX = this.f_19796_.m_188500_()-0.5;
            double offsetY = this.f_19796_.m_188500_()-0.5;
            double offsetZ = this.f_19796_.m_188500_()-0.5;
            // Offsets in [-0.5, 0.5) are scaled by the bounding-box width, so trail particles sit
            // within the charge's body.
            this.m_9236_().m_7106_(ParticleTypes.f_123744_, this.m_20185_() + offsetX * this.m_20205_(),
                    this.m_20186_() + offsetY * this.m_20205_(),
                    this.m_20189_() + offsetZ * this.m_20205_(), 0.0, 0.0, 0.0);
        }
        // Parent tick runs after the trail, so movement and hit detection follow it.
        super.m_8119_();
    }
}
