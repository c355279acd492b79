/*
 * Runs a short-lived entity tied to a summoner that replays one fixed sweep: each m_8119_ call
 * counts livingTick, passes the summoner's coordinates and m_146908_ value to this entity, and
 * during ticks 8 to 14 feeds eased curve parameters to hurtCurve. hurtCurve turns a parameter into
 * a rotated offset, spawns particles there and damages living entities in a small box using
 * spellPower and spell. The summoner is held as a weak reference plus a UUID, and getSummoner
 * re-resolves the UUID when the reference is lost. Only the UUID and spellPower are saved, and the
 * entity removes itself once livingTick reaches 20.
 */
package com.github.lanrebex.draconicspells.entity.custom;

import com.github.alexthe666.iceandfire.entity.EntityDragonBase;
import com.github.lanrebex.draconicspells.damage.DSDamageSource;
import com.github.lanrebex.draconicspells.damage.DamageHelpers;
import com.github.lanrebex.draconicspells.util.DSMath;
import com.github.lanrebex.draconicspells.util.MagicDamageProcessing;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class FireDragonWing extends Mob implements GeoEntity {
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    public String animationProcedure = "empty";
    /**
     * Transient cache of the summoner, held weakly so this entity does not keep it reachable, and
     * dropped whenever the referent is gone or m_213877_ reports true.
     */
    private transient WeakReference<LivingEntity> summonerRef;
    /**
     * Kept alongside the weak reference so the summoner can be looked up again and written to NBT;
     * null after setSummoner(null).
     */
    private UUID summonerUuid;
    private float spellPower;
    /**
     * Not written by m_7380_, so after loading it keeps whatever the constructor set (null for the
     * two-argument one) and is passed as such to DSDamageSource.source.
     */
    private AbstractSpell spell;


    /**
     * Leaves the summoner unset, so m_8119_ returns early, only counting livingTick, until
     * setSummoner is called.
     */
    public FireDragonWing(EntityType<? extends Mob> type, Level level) {
        super(type, level);
    }

    /**
     * Records summoner, spell power and spell up front so the first m_8119_ call can already find
     * the owner and follow it.
     */
    public FireDragonWing(EntityType<? extends Mob> type, Level level, LivingEntity summoner, float spellPower, AbstractSpell spell) {
        super(type, level);
        this.setSummoner(summoner);
        this.spellPower = spellPower;
        this.spell = spell;
    }

    /**
     * Keeps the reference and the UUID in step: a null owner clears both, so getSummoner then
     * returns null and the wing only ages out.
     */
    public void setSummoner(LivingEntity owner) {
        if (owner != null) {
            this.summonerRef = new WeakReference<>(owner);
            this.summonerUuid = owner.m_20148_();
        } else {
            this.summonerRef = null;
            this.summonerUuid = null;
        }
    }

    /**
     * Resolves in two stages, first the weak reference and then a UUID lookup in the current
     * level, re-caching any LivingEntity it finds. Returns null when no UUID is set, the level is
     * null, or the lookup yields nothing or a non-living entity.
     */
    public LivingEntity getSummoner() {
        if (summonerRef != null) {
            LivingEntity cached = summonerRef.get();
            if (cached != null && !cached.m_213877_()) return cached;
            summonerRef = null;
        }
        if (summonerUuid != null && this.m_9236_() != null) {
            if (this.m_9236_() instanceof ServerLevel serverLevel) {
                Entity e = serverLevel.m_8791_(summonerUuid);
                if (e instanceof LivingEntity living) {
                    summonerRef = new WeakReference<>(living);
                    return living;
                }
            } else {
                Entity e = this.m_9236_().m_46003_(summonerUuid);
                if (e instanceof LivingEntity living) {
                    summonerRef = new WeakReference<>(living);
                    return living;
                }
            }
        }
        return null;
    }

    public float getSpellPower() {
        return spellPower;
    }

    public AbstractSpell getSpell() {
        return spell;
    }

    /**
     * Returns a finished supplier, unlike createAttributes, which returns an unbuilt builder with
     * other values (f_22276_ is 1.0 here, 20.0 there).
     */
    public static AttributeSupplier setAttributes() {
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 1.0).m_22268_(Attributes.f_22281_, 0.0).m_22268_(Attributes.f_22279_, 0.0).m_22268_(Attributes.f_22277_, 16.0).m_22265_();
    }

    /**
     * Loops "idle" while animationProcedure is still "empty"; any other value stops this
     * controller.
     */
    private PlayState movementPredicate(AnimationState event) {
        if (this.animationProcedure.equals("empty")) {
            return event.setAndContinue(RawAnimation.begin().thenLoop("idle"));
        }
        return PlayState.STOP;
    }

    protected void m_6153_() {
        this.m_142687_(RemovalReason.KILLED);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        // One controller named "movement" with a 4-tick transition, driven by movementPredicate.
        controllerRegistrar.add(new AnimationController<>(this, "movement", 4, this::movementPredicate));
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (!source.m_276093_(DamageTypes.f_286979_))
            return false;
        return super.m_6469_(source, amount);

    }

    @Override
    public void m_20242_(boolean noGravity) {
        super.m_20242_(true);
    }

    @Override
    public boolean m_6060_() {
        return false;
    }


    @Override
    public boolean m_5825_() {
        return true;
    }

    /**
     * These empty overrides discard their calls and arguments, so the inherited behaviour of
     * m_147240_, m_5997_, m_7334_, m_6478_, m_20256_ and m_7324_ never runs for this entity.
     */
    @Override
    public void m_147240_(double x, double y, double z) {

    }

    @Override
    public void m_5997_(double x, double y, double z) {

    }

    @Override
    public void m_7334_(Entity pEntity) {

    }

    @Override
    public void m_6478_(MoverType moverType, Vec3 vec3) {

    }

    @Override
    public void m_20256_(Vec3 p_20257_) {

    }

    @Override
    public boolean m_6094_() {
        return false;
    }

    @Override
    public void m_7324_(Entity entity) {
    }


    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }


    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 20.0)
                .m_22268_(Attributes.f_22279_, 0.0)
                .m_22268_(Attributes.f_22284_, 0.0)
                .m_22268_(Attributes.f_22281_, 3.0)
                .m_22268_(Attributes.f_22277_, 16.0)
                .m_22268_(Attributes.f_22280_, 0.3);
    }

    /**
     * Counts m_8119_ calls after the inherited step and drives the sweep window (8 to 14), the
     * sound (14) and removal (20); it is not saved, so a reloaded wing counts again from 0.
     */
    private int livingTick = 0;
    /**
     * Curvature passed to easeInExp; 2.0 makes the sweep start slow and finish fast.
     */
    private static final double EASE_K = 2.0;

    @Override
    public void m_8119_() {
        super.m_8119_();

        // Without a resolvable summoner the wing neither follows nor sweeps; it only ages and
        // leaves at tick 20.
        LivingEntity owner = getSummoner();
        if (owner == null) {
            if (++livingTick >= 20 && !m_9236_().f_46443_) this.m_146870_();
            return;
        }

        // Done before the sweep so hurtCurve, which reads this entity's coordinates, m_146908_ and
        // m_146909_, works from this tick's values.
        this.m_6021_(owner.m_20185_(), owner.m_20186_() - 1.5, owner.m_20189_());
        this.m_146922_(owner.m_146908_());

        livingTick++;

        // Each tick eases both the previous and the current fraction of the 8-to-14 span, so
        // consecutive ticks cover adjoining parameter ranges. At tick 8 both are 0 (the previous
        // fraction, -1/6, clamps), so every sample lands on t = 0; at tick 14, 5/6 eases to about
        // 0.672 and 1 stays 1.
        if (livingTick >= 8 && livingTick <= 14) {
            final double tickStart = 8.0;
            final double tickEnd = 14.0;

            double tCurrent = (livingTick - tickStart) / (tickEnd - tickStart);
            tCurrent = clamp01(tCurrent);

            double tPrev = (livingTick - 1 - tickStart) / (tickEnd - tickStart);
            tPrev = clamp01(tPrev);

            double easedPrev = easeInExp(tPrev, EASE_K);
            double easedCurrent = easeInExp(tCurrent, EASE_K);

            // Subdivide the step between ticks so the swept curve has no gaps
            int segments = 15;
            // alpha runs from 0 to 14/15, so each tick samples from easedPrev up to, but not
            // including, easedCurrent; each sample calls hurtCurve, so one target can be hit by
            // several samples in the same tick.
            for (int i = 0; i < segments; i++) {
                double alpha = i / (double) segments;
                double t = easedPrev + (easedCurrent - easedPrev) * alpha;
                hurtCurve(this, t);
            }
        }

        // Played once, on the final sweep tick, at volume 0.4 and pitch 1.0.
        if (livingTick == 14 && !m_9236_().m_5776_()) {
            m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_12555_, SoundSource.HOSTILE, 0.4F, 1.0F);
        }

        if (livingTick >= 20) {
            if (!m_9236_().f_46443_) {
                this.m_146870_();
            }
        }
    }

    /**
     * Maps 0 to 0 and 1 to 1 through (e^(kt) - 1)/(e^k - 1); k = 0 would make the denominator
     * zero, so it falls back to linear. With k = 2, t = 0.5 gives 1.718/6.389 ≈ 0.269.
     */
    private static double easeInExp(double t, double k) {
        t = clamp01(t);
        if (k == 0.0) return t;
        double ek = Math.exp(k);
        return (Math.exp(k * t) - 1.0) / (ek - 1.0);
    }

    private static double clamp01(double v) {
        if (v < 0.0) return 0.0;
        if (v > 1.0) return 1.0;
        return v;
    }

    /**
     * Acts only on a ServerLevel. The summoner is read only when entity is a FireDragonWing, but
     * spell and spellPower always come from this instance.
     */
    public void hurtCurve(Entity entity, double t) {
        if (entity.m_9236_() instanceof ServerLevel level) {
            double sqrt41 = Math.sqrt(41.0);
            // Straight line from (-3, 4, -2) at t = 0 to (1, 2, 3) at t = 1, bent in x and z by
            // sin(πt) times (-10, 8)/√41, a vector of length 2; at t = 0.5 the point is about
            // (-2.56, 3, 1.75).
            double x = -3.0 * (1.0 - t) + 1.0 * t - (10.0 / sqrt41) * Math.sin(Math.PI * t);
            double y = 4.0 * (1.0 - t) + 2.0 * t;
            double z = -2.0 * (1.0 - t) + 3.0 * t + (8.0 / sqrt41) * Math.sin(Math.PI * t);

            float yaw = entity.m_146908_();
            float pitch = entity.m_146909_();

            // The offset is turned by the entity's m_146908_ and m_146909_ values, then added to
            // its coordinates, with half of m_20206_ added to the height.
            Vec3 rotated = DSMath.rotateVec3(x, y, z, yaw, pitch);

            double px = entity.m_20185_() + rotated.f_82479_;
            double py = entity.m_20186_() + rotated.f_82480_ + entity.m_20206_() / 2.0;
            double pz = entity.m_20189_() + rotated.f_82481_;

            level.m_8767_(ParticleTypes.f_123796_, px, py, pz, 1, 0.0, 0.0, 0.0, 0.0);
            level.m_8767_(ParticleTypes.f_123744_, px, py, pz, 1, 0.5, 0.5, 0.5, 0.1);

            // Cube extending 0.5 on every axis around the sample point.
            double hitboxRange = 0.5;
            AABB damageArea = new AABB(
                    px - hitboxRange, py - hitboxRange, pz - hitboxRange,
                    px + hitboxRange, py + hitboxRange, pz + hitboxRange
            );

            LivingEntity summoner = null;
            if (entity instanceof FireDragonWing fdw) {
                summoner = fdw.getSummoner();
            }

            List<LivingEntity> targets = level.m_45976_(LivingEntity.class, damageArea);
            for (LivingEntity target : targets) {
                if (target == entity || target == summoner || target == null) continue;

                // Also skips EntityDragonBase targets whose m_269323_ equals the summoner; with a
                // null summoner this skips any such dragon for which m_269323_ returns null.
                if (target instanceof EntityDragonBase dragon && dragon.m_269323_() == summoner) {
                    continue;
                }

                DamageSource source = DSDamageSource.source(entity, summoner, spell);
                DamageHelpers.applySpellDamage(target, this.spellPower, source);
                // The cast truncates spellPower, so 2.9 passes 2.
                MagicDamageProcessing.dsSetSecondOnFire(summoner, target, (int)this.spellPower);
            }
        }
    }



    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        if (this.summonerUuid != null) {
            compound.m_128362_("SummonerUUID", this.summonerUuid);
        }
        compound.m_128350_("SpellPower", this.spellPower);
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        if (compound.m_128403_("SummonerUUID")) {
            this.summonerUuid = compound.m_128342_("SummonerUUID");
            this.summonerRef = null;
        }
        if (compound.m_128441_("SpellPower")) {
            this.spellPower = compound.m_128457_("SpellPower");
        }
    }
}
