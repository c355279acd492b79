/*
 * Defines a long-cast ice spell that, while charging, draws a snow trail from the caster toward
 * the ground under a chosen target, and on completion spawns a spire entity at that spot.
 * checkPreCastConditions hands target choice to Utils.preCastTargetHelper, and both
 * onServerCastTick and onCast read the target only from the TargetEntityCastData in the magic
 * data, returning early if it is absent or null. Both find the spot the same way: the
 * MOTION_BLOCKING heightmap position in the target's column, with a downward scan when that
 * surface is above the target. The tickCount field is the only mutable state and paces the breath
 * sound.
 */
package com.github.lanrebex.draconicspells.spells.ice;

import com.github.alexthe666.iceandfire.misc.IafSoundRegistry;
import com.github.lanrebex.draconicspells.entity.EntityRegistry;
import com.github.lanrebex.draconicspells.spells.regisrty.DSSchoolRegistry;

import io.redspace.ironsspellbooks.api.config.DefaultConfig;
import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.AutoSpellConfig;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.api.spells.CastType;
import io.redspace.ironsspellbooks.api.spells.SpellRarity;
import io.redspace.ironsspellbooks.api.util.Utils;
import io.redspace.ironsspellbooks.capabilities.magic.MagicManager;
import io.redspace.ironsspellbooks.capabilities.magic.TargetEntityCastData;
import io.redspace.ironsspellbooks.util.ParticleHelper;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

@AutoSpellConfig
public class DragonIceSpires extends AbstractSpell {
    private final ResourceLocation spellId = new ResourceLocation("draconic_spells", "dragon_ice_spires");
    private final DefaultConfig defaultConfig = new DefaultConfig()
            .setMinRarity(SpellRarity.LEGENDARY)
            .setSchoolResource(DSSchoolRegistry.ICEDRAGON_RESOURCE)
            .setMaxLevel(3)
            .setCooldownSeconds(28)
            .build();

    /**
     * castTime 40 gives a two-second charge, during which onServerCastTick draws the trail.
     */
    public DragonIceSpires() {
        this.manaCostPerLevel = 40;
        this.baseSpellPower = 20;
        this.spellPowerPerLevel = 8;
        this.castTime = 40; // 20 ticks = 1 second
        this.baseManaCost = 90;
    }

    @Override
    public ResourceLocation getSpellResource() {
        return spellId;
    }

    @Override
    public DefaultConfig getDefaultConfig() {
        return defaultConfig;
    }

    @Override
    public CastType getCastType() {
        return CastType.LONG;
    }



    @Override
    public boolean checkPreCastConditions(Level level, int spellLevel, LivingEntity entity, MagicData playerMagicData) {
        // Fails the cast when the helper finds no target, so the later methods can expect
        // targeting data in the usual case.
        return Utils.preCastTargetHelper(level, entity, playerMagicData, this, 32, .35f);

    }

    @Override
    public void onCast(Level level, int spellLevel, LivingEntity caster, CastSource castSource, MagicData playerMagicdata) {
        // Without targeting data or a live target the method just returns and spawns nothing.
        if (!(playerMagicdata.getAdditionalCastData() instanceof TargetEntityCastData castTargetingData)) return;

        // Casting to ServerLevel means this path expects to run on the server.
        LivingEntity target = castTargetingData.getTarget((ServerLevel)level);
        if (target == null) return;

        // The spire gets 1.1 times the spell power, the same factor getUniqueInfo shows as damage.
        float spellPower = getSpellPower(spellLevel, caster) * 1.1f;
        com.github.lanrebex.draconicspells.entity.custom.DragonIceSpires ice = new com.github.lanrebex.draconicspells.entity.custom.DragonIceSpires(
                EntityRegistry.ICE_DRAGON_SPIRES.get(), level, caster, spellPower, this
        );

        // x and z are centred in the heightmap column by adding 0.5; for example, block 10, 64, -3
        // gives 10.5, 64, -2.5.
        BlockPos blockPos = level.m_5452_(Heightmap.Types.MOTION_BLOCKING, new BlockPos(target.m_20097_()));
        Vec3 pos = new Vec3(blockPos.m_123341_() + 0.5, blockPos.m_123342_(), blockPos.m_123343_() + 0.5);

        // The heightmap surface is above the target (e.g. under a roof): search downward for the floor
        if (blockPos.m_123342_() > target.m_20186_()) {
            int x = (int) Math.floor(target.m_20185_());
            // If the scan finds nothing, y keeps the target's truncated height and the spire
            // stands one block above it.
            int y = (int) target.m_20186_();
            int z = (int) Math.floor(target.m_20189_());

            // The cast truncates toward zero, so a target at 64.7 starts the scan at 64; the scan
            // goes down while i is above level.m_141937_() and stops at the first block whose
            // default state fails the m_247087_ check. With air at 64 and such a block at 63, y
            // becomes 63 and the spire stands at 64.
            for (int i = (int)target.m_20186_(); i > level.m_141937_(); i--) {
                BlockPos checkPos = new BlockPos(x, i, z);
                BlockState blockState = level.m_8055_(checkPos);
                if (!blockState.m_60734_().m_49966_().m_247087_()) {
                    y = i;
                    break;
                }
            }

            // Keeps the heightmap column's x and z; only the height comes from the scan, on top
            // of the found block.
            pos = new Vec3(blockPos.m_123341_() + 0.5, y + 1, blockPos.m_123343_() + 0.5);
        }



        ice.m_146884_(pos);


        ice.m_146922_(caster.m_146908_());

        level.m_7967_(ice);


    }

    /**
     * Returns the living entity hit by Utils.raycastForEntity from the caster, or null when the
     * result is not an EntityHitResult on a LivingEntity.
     */
    @Nullable
    private LivingEntity findTarget(LivingEntity caster) {
        var result = Utils.raycastForEntity(caster.m_9236_(), caster, 48, true, .35f);
        if (result instanceof EntityHitResult entityHit && entityHit.m_82443_() instanceof LivingEntity livingTarget) {
            return livingTarget;
        }
        return null;
    }
    /**
     * Counts server cast ticks on this spell object and is never reset here, so the sound cadence
     * carries over from one cast to the next.
     */
    private int tickCount = 0;

    @Override
    public void onServerCastTick(Level level, int spellLevel, LivingEntity entity, @Nullable MagicData playerMagicData) {
        // Without magic data there is nothing to read, and tickCount is not advanced.
        if (playerMagicData == null) {
            return;
        }


        if (playerMagicData.getAdditionalCastData() instanceof TargetEntityCastData castTargetingData)  {
            LivingEntity target = castTargetingData.getTarget((ServerLevel)level);

            if (target == null) {
                return;
            }
            // Recomputed every tick, so the trail follows a target that moves during the charge.
            BlockPos blockPos = level.m_5452_(Heightmap.Types.MOTION_BLOCKING, new BlockPos(target.m_20097_()));

            Vec3 targetPos = new Vec3(blockPos.m_123341_() + 0.5, blockPos.m_123342_(), blockPos.m_123343_() + 0.5);

            if (targetPos.m_7098_() > target.m_20186_()) {
                int x = (int) Math.floor(targetPos.m_7096_());
                // Unlike onCast, the fallback height here is the heightmap surface rather than the
                // target's height; x and z floor back to the same column because targetPos already
                // holds its centre.
                int y = (int) targetPos.m_7098_();
                int z = (int) Math.floor(targetPos.m_7094_());

                for (int i = (int)target.m_20186_(); i > level.m_141937_(); i--) {
                    BlockPos checkPos = new BlockPos(x, i, z);
                    BlockState blockState = level.m_8055_(checkPos);
                    if (!blockState.m_60734_().m_49966_().m_247087_()) {
                        y = i;
                        break;
                    }
                }

                // Here the trail aims one block above the found block, and x and z are the
                // heightmap column's centre.
                targetPos = new Vec3(blockPos.m_123341_() + 0.5, y + 1, blockPos.m_123343_() + 0.5);
            }

            System.out.println(targetPos.f_82479_ + " " +  targetPos.f_82480_ + " " +  targetPos.f_82481_ + " ");


            System.out.println(target.m_20185_() + " " +  target.m_20186_() + " " +  target.m_20189_() + " ");

            // Used as a 0-to-1 fraction of the cast: with the point 20 blocks away and progress
            // 0.25, the particles appear 5 blocks from the caster, so the puff travels to the
            // target over the charge.
            float progress = playerMagicData.getCastCompletionPercent();

            Vec3 casterPos = entity.m_20182_();
            Vec3 direction = targetPos.m_82546_(casterPos); // Vector towards the target.
            double distance = direction.m_82553_();

            // Skips the trail and sound when the caster stands exactly on the target point, where
            // there is no direction to normalise.
            if (distance > 0) {
                direction = direction.m_82541_();
                double currentDistance = distance * progress;
                Vec3 particlePos = casterPos.m_82549_(direction.m_82490_(currentDistance));
                // delta is passed as the x and z offsets, with 0 for y, so both bursts of 15
                // particles spread flat around the point.
                double delta = 0.3;

                MagicManager.spawnParticles(
                        level,
                        ParticleHelper.SNOW_DUST,
                        particlePos.m_7096_(),
                        particlePos.m_7098_(),
                        particlePos.m_7094_(),
                        15,
                        delta, 0, delta,
                        0.0,
                        false
                );

                MagicManager.spawnParticles(
                        level,
                        ParticleHelper.SNOWFLAKE,
                        particlePos.m_7096_(),
                        particlePos.m_7098_(),
                        particlePos.m_7094_(),
                        15,
                        delta, 0, delta,
                        0.0,
                        false
                );

                // Sound plays when tickCount is a multiple of five (0, 5, 10, ...), about every
                // quarter second.
                if (tickCount % 5 == 0) {
                    level.m_6263_(
                            null, // No source player, so every nearby player hears it
                            particlePos.f_82479_, particlePos.f_82480_, particlePos.f_82481_,
                            IafSoundRegistry.ICEDRAGON_BREATH,
                            SoundSource.PLAYERS, // Sound category
                            7.0f, // Volume
                            1.0f  // Pitch
                    );
                    System.out.println("played");
                }

            }
        }

        // Not reached when the target lookup returns null, so those ticks do not advance the sound
        // cadence.
        tickCount++;
    }

    @Override
    public List<MutableComponent> getUniqueInfo(int spellLevel, LivingEntity caster) {
        // Shows the same 1.1-scaled power that onCast hands to the spire, passed through
        // Utils.stringTruncation.
        return List.of(
                Component.m_237110_("ui.irons_spellbooks.damage", Utils.stringTruncation(getSpellPower(spellLevel, caster) * 1.1f, 1))
        );
    }
}
