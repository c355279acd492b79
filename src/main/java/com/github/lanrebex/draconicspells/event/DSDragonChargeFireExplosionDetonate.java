/*
 * Listens for Forge ExplosionEvent.Detonate and acts only when the exploder is a
 * DSDragonChargeFire and the explosion hit at least one entity. A single removeIf pass decides
 * which entities stay affected. Each entity that stays also has its burn raised from the charge's
 * spell power, so the fire is applied inside the filter.
 */
package com.github.lanrebex.draconicspells.event;

import com.github.lanrebex.draconicspells.entity.custom.DSDragonChargeFire;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.scores.Team;
import net.minecraftforge.event.level.ExplosionEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class DSDragonChargeFireExplosionDetonate {


    @SubscribeEvent
    public static void onExplosionDetonate(ExplosionEvent.Detonate event) {

        if (event.getExplosion().getExploder() instanceof DSDragonChargeFire && !event.getAffectedEntities().isEmpty()) {

            // The instanceof test above guarantees this cast succeeds.
            DSDragonChargeFire fire = (DSDragonChargeFire) event.getExplosion().getExploder();

            // The shooter may be null; the team lookup below checks for that before calling
            // m_5647_ on it.
            LivingEntity shooter = fire.getShooter();
            // Read once per explosion through the server's m_129799_ and captured by the lambda,
            // rather than queried for each entity.
            boolean PVP = fire.m_9236_().m_7654_().m_129799_();

            // Returning true removes the entity from the hit list: item entities, the shooter,
            // players when m_129799_ is false, and same-team members whose team returns false
            // from m_6260_.
            event.getAffectedEntities().removeIf((Entity e) -> {
                if (e instanceof ItemEntity) {
                    return true;
                }
                if (e == shooter) {
                    return true;
                }
                if (!PVP && e instanceof Player) {
                    return true;
                }
                // If either side has no team, this step keeps the entity. Teammates are also kept
                // when their team's m_6260_ returns true.
                Team team1 = shooter != null ? shooter.m_5647_() : null;
                Team team2 = e.m_5647_();
                if (team1 != null && team2 != null) {
                    if(team1 == team2) {
                        if(!team1.m_6260_()) {
                            return true;
                        }
                    }

                }
                // With spell power 2 the threshold is 18.6. An entity whose m_20094_ is 10 gets
                // m_20254_(18), because the int cast truncates. One already at 20 is left alone.
                if (e.m_20094_() < fire.getSpellPower() * 9.3f) {
                    e.m_20254_((int) (fire.getSpellPower() * 9.3f));
                }
                // Returning false keeps the entity in the explosion's list, and only kept entities
                // reach the burn step above.
                return false;
            });
        }
    }
}
