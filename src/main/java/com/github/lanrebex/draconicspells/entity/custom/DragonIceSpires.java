/*
 * Ice spire area entity built on the Iron's Spellbooks AoeEntity and animated with GeckoLib, with
 * empty effect and particle hooks and all behaviour in its own tick. The first tick resizes it,
 * plays the dragon-ice sound and bursts snow at ground height below it. Every server tick then
 * adds a little snow dust. At tick 5 it damages along ten fixed lines into one shared hit list,
 * then chills and freezes everyone in it. At tick 120 it shatters into ice block particles, plays
 * a sound and removes itself.
 */
package com.github.lanrebex.draconicspells.entity.custom;

import com.github.alexthe666.iceandfire.block.IafBlockRegistry;
import com.github.alexthe666.iceandfire.entity.props.EntityDataProvider;
import com.github.lanrebex.draconicspells.util.DSSoundRegistry;
import com.github.lanrebex.draconicspells.util.MagicDamageProcessing;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.capabilities.magic.MagicManager;
import io.redspace.ironsspellbooks.entity.spells.AoeEntity;
import io.redspace.ironsspellbooks.registries.MobEffectRegistry;
import io.redspace.ironsspellbooks.util.ParticleHelper;

import java.util.ArrayList;
import java.util.Optional;

import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class DragonIceSpires extends AoeEntity implements GeoEntity {
    /**
     * Per-instance GeckoLib animation state, handed back by getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Fixed at "empty", so the animation predicate always takes its spawn branch.
     */
    private final String animationProcedure = "empty";
    /**
     * Flipped on the first tick so the start-up resize, sound and burst run once per instance.
     */
    private boolean zeroTick = false;
    /**
     * Used as damage, chill duration in ticks and freeze scale; stays 0 with the two-argument
     * constructor.
     */
    private float spellPower;
    private AbstractSpell spell;

    public DragonIceSpires(EntityType<? extends Projectile> entity, Level world) {
        super(entity, world);
    }

    public DragonIceSpires(EntityType<? extends Projectile> entity, Level world, LivingEntity caster, float spellPower, AbstractSpell spell) {
        super(entity, world);
        this.spellPower = spellPower;
        this.spell = spell;
        // The caster becomes the owner, which the tick reads back; damage is skipped if it is
        // missing or not living.
        this.m_5602_(caster);
    }

    /**
     * Empty, so this entity adds no per-target effect through the AoeEntity hook; all damage comes
     * from the tick-5 step.
     */
    @Override
    public void applyEffect(LivingEntity target) {

    }

    /**
     * Together with the empty particle below, gives the base class no ambient particles to spawn.
     */
    @Override
    public float getParticleCount() {
        return 0;
    }

    @Override
    public Optional<ParticleOptions> getParticle() {
        return Optional.empty();
    }

    private PlayState movementPredicate(AnimationState event) {
        if (this.animationProcedure.equals("empty")) {
            // Sets the one-shot "spawn" animation on the "movement" controller; thenPlay plays it
            // once rather than looping.
            event.getController().setAnimation(RawAnimation.begin().thenPlay("spawn"));
            return PlayState.CONTINUE;
        }
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        controllerRegistrar.add(new AnimationController<>(this, "movement", 0, this::movementPredicate));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    public void m_8119_() {
        Level world = this.m_9236_();
        super.m_8119_();

        Entity eCaster = this.m_19749_();

        //Start up stuff
        if (!zeroTick) {
            zeroTick = true;
            // Recomputes the entity's dimensions once before the first burst.
            m_6210_();
            m_5496_(DSSoundRegistry.DRAGON_ICE.get(), 2.5f, 1);

            // Ground height is the y of the first block collider hit by a ray from 2 blocks above
            // down to the spire, or its own y if nothing is hit, plus 0.1; both bursts use that
            // height, with 160 snowflakes and 240 snow-dust particles.
            if (!m_9236_().f_46443_) {
                //Particle
                MagicManager.spawnParticles(m_9236_(), ParticleHelper.SNOWFLAKE, this.m_20185_(), world.m_45547_(new ClipContext(this.m_20182_().m_82520_(0, 2, 0), this.m_20182_(), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, null)).m_82450_().m_7098_() + 0.1, this.m_20189_(), 160, 0.4, 0.4, 0.4f, 0.48, false);
                MagicManager.spawnParticles(m_9236_(), ParticleHelper.SNOW_DUST, this.m_20185_(), world.m_45547_(new ClipContext(this.m_20182_().m_82520_(0, 2, 0), this.m_20182_(), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, null)).m_82450_().m_7098_() + 0.1, this.m_20189_(), 240, 0.4, 0.4, 0.4f, 0.32, false);
            }

        }

        // Every server tick adds 3 snow-dust particles at a random point up to 3 blocks off that
        // ground height on each axis.
        if (!m_9236_().f_46443_) {
            //Particle
            MagicManager.spawnParticles(m_9236_(), ParticleHelper.SNOW_DUST, this.m_20185_() + (f_19796_.m_188500_() - 0.5) * 6, world.m_45547_(new ClipContext(this.m_20182_().m_82520_(0, 2, 0), this.m_20182_(), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, null)).m_82450_().m_7098_() + 0.1 + (f_19796_.m_188500_() - 0.5) * 6, this.m_20189_() + (f_19796_.m_188500_() - 0.5) * 6, 3, 0, 0.4, 0, 0, false);
        }

        // Damage happens only on tick 5, so a client level or a missing or non-living owner skips
        // it for good.
        if (this.f_19797_ == 5) {
            if (!(m_9236_() instanceof ServerLevel server)) return;

            if (eCaster == null) return;
            if (eCaster instanceof LivingEntity caster) {
                ArrayList<LivingEntity> damagedTarget = new ArrayList<>();
                // Each call passes different fixed numbers and a final 20, and all of them share
                // damagedTarget, so targets found on every line end up in one list for the effects
                // below.
                MagicDamageProcessing.damageOnLine(server, this, caster, this.spell, this.spellPower, damagedTarget, -4.299915, 1.75, 0.328059, 20);
                MagicDamageProcessing.damageOnLine(server, this, caster, this.spell, this.spellPower, damagedTarget, -4.935734, 2.375, 1.913132, 20);
                MagicDamageProcessing.damageOnLine(server, this, caster, this.spell, this.spellPower, damagedTarget, -2.07668, 4.125, 5.734887, 20);
                MagicDamageProcessing.damageOnLine(server, this, caster, this.spell, this.spellPower, damagedTarget, 3.925260, 3.1875, 3.691225, 20);
                MagicDamageProcessing.damageOnLine(server, this, caster, this.spell, this.spellPower, damagedTarget, 3.126689, 5.25, -0.492234, 20);
                MagicDamageProcessing.damageOnLine(server, this, caster, this.spell, this.spellPower, damagedTarget, 2.515631, 7.250, -3.023091, 20);
                MagicDamageProcessing.damageOnLine(server, this, caster, this.spell, this.spellPower, damagedTarget, -3.781429, 5.75, -1.890673, 20);
                MagicDamageProcessing.damageOnLine(server, this, caster, this.spell, this.spellPower, damagedTarget, -3.781429, 5.75, -1.890673, 20);
                MagicDamageProcessing.damageOnLine(server, this, caster, this.spell, this.spellPower, damagedTarget, -1.569743, 8.1875, 0.515694, 20);
                MagicDamageProcessing.damageOnLine(server, this, caster, this.spell, this.spellPower, damagedTarget, 0.97109, 6.1875, 1.974423, 20);
                for (LivingEntity target : damagedTarget) {
                    // Chill lasts spellPower ticks, so power 10 gives 10 ticks, at amplifier 0
                    // with ambient and particles off and the icon shown.
                    target.m_7292_(new MobEffectInstance(MobEffectRegistry.CHILLED.get() , (int)this.spellPower ,0 ,false ,false,true ));
                    EntityDataProvider.getCapability(target).ifPresent(data -> {
                        // Freeze length is power × 0.15 × 20 ticks, so power 10 gives 30 ticks,
                        // and it is applied only if longer than the current freeze.
                        if (data.frozenData.frozenTicks < this.spellPower * 0.15f * 20f) {
                            data.frozenData.setFrozen(target, (int)(this.spellPower * 0.15f * 20f));
                        }

                    });
                }
            }
        }

        if (this.f_19797_ == 120) {
            for (int i = 0; i < 100; i++) {
                // 100 dragon-ice block particles fill a column 4 blocks wide and 6 tall above the
                // spire's base before the sound and removal.
                m_9236_().m_7106_(
                        new BlockParticleOption(ParticleTypes.f_123794_, IafBlockRegistry.DRAGON_ICE.get().m_49966_()),
                        this.m_20185_() + (Math.random() - 0.5) * 4.0,
                        this.m_20186_() + Math.random() * 6.0,
                        this.m_20189_() + (Math.random() - 0.5) * 4.0,
                        0, 0, 0
                );
            }

            m_5496_(SoundEvents.f_11983_, 1.0F, 1.0F);
            m_146870_();
        }

    }

}
