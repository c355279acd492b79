package com.github.lanrebex.draconicspells.util;

import com.github.alexthe666.iceandfire.entity.EntityDragonBase;
import com.github.lanrebex.draconicspells.damage.DSDamageSource;
import com.github.lanrebex.draconicspells.damage.DamageHelpers;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;

import java.util.ArrayList;
import java.util.Objects;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Team;

public class MagicDamageProcessing {

    /**
     * With PvP off, no player is ignited; mobs still are. A null burner is allowed and only skips the
     * team check.
     */
    public static void dsSetSecondOnFire(Entity burner, Entity target, int seconds) {
        if (target == null) {
            return;
        }

        // Never let items catch fire
        if (target instanceof ItemEntity) {
            return;
        }

        // Always prevent self-ignition
        if (target == burner) {
            return;
        }

        // Get server instance to check PvP rules
        if (target.m_9236_() == null || target.m_9236_().m_7654_() == null) {
            return;
        }

        boolean pvpAllowed = target.m_9236_().m_7654_().m_129799_(); //PVP enabled?
        if(!pvpAllowed && target instanceof Player) {
            return;
        }

        // If the target is on the same team as the burner and
        // team.allowFriendlyFire() is false, then do not set on fire.
        Team teamBurner = burner != null ? burner.m_5647_() : null;
        Team teamTarget = target.m_5647_();
        if (teamBurner != null && teamTarget != null && teamBurner == teamTarget) {
            if (!teamBurner.m_6260_()) {
                // same team and friendly fire disabled -> do not ignite
                return;
            }
        }

        // At this point we allow setting fire. Only increase the remaining ticks if needed.
        if (target.m_20094_() < seconds * 20) {
            target.m_20254_(seconds);
        }
    }

    /**
     * Null shooter or target yields false. Only self, a dragon owned by the shooter, and players
     * covered by PvP or team rules count as allies; mob teammates do not.
     */
    public static boolean isAlly(LivingEntity shooter, LivingEntity target) {
        if (shooter == null || target == null) {
            return false;
        }

        // Same entity -> considered allied (won't target itself)
        if (target == shooter) {
            return true;
        }

        // Dragon-owner relationship check (e.g. Ice and Fire dragons with tamers)
        if (target instanceof EntityDragonBase dragon) {
            if (dragon.m_269323_() != null && dragon.m_269323_() == shooter) {
                return true;
            }
        }

        // Get server instance to read PvP rules
        boolean pvpEnabled = true; // assume enabled if no server present
        // Without a server, PvP counts as enabled, so players are not treated as allies unless
        // team rules say so.
        if (shooter.m_9236_() != null && shooter.m_9236_().m_7654_() != null) {
            pvpEnabled = shooter.m_9236_().m_7654_().m_129799_();
        }

        // If both are players, consider allies only when PvP is disabled OR they are on the same team (and friendly fire disabled).
        if (shooter instanceof Player shooterPlayer && target instanceof Player targetPlayer) {
            if (!pvpEnabled) {
                // If server has PvP disabled globally, players are always considered allies
                return true;
            }

            // If PvP is enabled, but the players are teammates and friendly fire is disabled, treat them as allies.
            Team shooterTeam = shooterPlayer.m_5647_();
            Team targetTeam = targetPlayer.m_5647_();
            // Objects.equals also covers a null targetTeam, which never matches the non-null
            // shooterTeam.
            if (shooterTeam != null && Objects.equals(shooterTeam, targetTeam)) {
                // If shooterTeam exists and friendly fire flag is false => they're allied
                if (!shooterTeam.m_6260_()) {
                    return true;
                }
            }
        }

        // other cases: treat as not allied by default
        return false;
    }
    //damage every living entity along a line, checked segment by segment
    public static void damageOnLine(ServerLevel serverLevel, Entity entity, LivingEntity caster, AbstractSpell spell, float damage, ArrayList<LivingEntity> damagedTarget, double x, double y, double z, int segments) {

        double px = entity.m_20185_() + x;
        double py = entity.m_20186_() + y;
        double pz = entity.m_20189_() + z;


        // segments 0 gives empty arrays and no damage; a negative count throws
        // NegativeArraySizeException.
        Vec3[] startPos = new Vec3[segments];
        Vec3[] endPos = new Vec3[segments];
        AABB[] damageArea = new AABB[segments];

        for (int i = 0; i < segments; i++) {
            startPos[i] = new Vec3(entity.m_20185_() + x / segments * i, entity.m_20186_() + y / segments * i, entity.m_20189_() + z / segments * i);
            endPos[i] = new Vec3(entity.m_20185_() + x / segments * (i + 1), entity.m_20186_() + y / segments * (i + 1), entity.m_20189_() + z / segments * (i + 1));
            // Each box is axis-aligned between the segment ends; an axis with zero offset gives a
            // zero-thickness box on that axis.
            damageArea[i] = new AABB(startPos[i], endPos[i]);


            // A target overlapping several boxes is still damaged once, because of the
            // damagedTarget check below.
            for (LivingEntity target : serverLevel.m_45976_(LivingEntity.class, damageArea[i])) {

                // Skip null targets, the spell caster, friendlies (team-aware), and anything that's already been damaged.

                if (target == caster) {continue;}

                if (target == null) {continue;}

                if (isAlly(caster, target)) continue; //check allies

                if (damagedTarget.contains(target)) {continue;}

                //damage
                DamageSource source = DSDamageSource.source(entity, caster, spell);
                DamageHelpers.applySpellDamage(target, damage, source);

                // Keep track of hit targets
                damagedTarget.add(target);

            }
        }
    }
}
