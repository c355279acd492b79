package com.github.lanrebex.draconicspells.damage;

import com.github.lanrebex.draconicspells.spells.regisrty.DSSchoolRegistry;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;

public class DSDamageSource {

    /**
     * Spells of the ice dragon school deal ice dragon magic; any other spell, or none (a wing
     * restored from a save), deals fire dragon magic.
     */
    public static DamageSource source(Entity directEntity, Entity causingEntity, AbstractSpell spell) {
        ResourceKey<DamageType> type = spell != null && DSSchoolRegistry.ICEDRAGON_RESOURCE.equals(spell.getDefaultConfig().schoolResource)
                ? DSDamegeTypes.ICEDRAGON_MAGIC : DSDamegeTypes.FIREDRAGON_MAGIC;
        return new DamageSource(directEntity.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(type), directEntity, causingEntity);
    }
}
