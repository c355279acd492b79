/*
 * Registers an instant-cast spell in the FIREDRAGON school with id test_spell, COMMON minimum
 * rarity, up to 10 levels and a 300-second cooldown. It overrides neither onCast nor the
 * constructor, so casting runs only AbstractSpell's own behavior, and the mana and power fields
 * keep their base-class values.
 */
package com.github.lanrebex.draconicspells.spells.fire;

import com.github.lanrebex.draconicspells.spells.regisrty.DSSchoolRegistry;

import io.redspace.ironsspellbooks.api.config.DefaultConfig;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.AutoSpellConfig;
import io.redspace.ironsspellbooks.api.spells.CastType;
import io.redspace.ironsspellbooks.api.spells.SpellRarity;

import net.minecraft.resources.ResourceLocation;

@AutoSpellConfig
public class testSpell extends AbstractSpell {
    private final ResourceLocation spellId = new ResourceLocation("draconic_spells", "test_spell");

    @Override
    public ResourceLocation getSpellResource() {
        return spellId;
    }

    public final DefaultConfig defaultConfig = new DefaultConfig()
            .setMinRarity(SpellRarity.COMMON)
            .setSchoolResource(DSSchoolRegistry.FIREDRAGON_RESOURCE)
            .setMaxLevel(10)
            .setCooldownSeconds(300)
            .build();

    @Override
    public DefaultConfig getDefaultConfig() {
        return defaultConfig;
    }

    @Override
    public CastType getCastType() {
        return CastType.INSTANT;
    }

}
