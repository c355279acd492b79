/*
 * Wraps one call that applies a given damage source and amount to a target entity and returns that
 * call's boolean result.
 */
package com.github.lanrebex.draconicspells.damage;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;

public class DamageHelpers {

    public static boolean applySpellDamage(Entity target, float baseAmount, DamageSource damageSource) {
        return target.m_6469_(damageSource, baseAmount);
    }
}
