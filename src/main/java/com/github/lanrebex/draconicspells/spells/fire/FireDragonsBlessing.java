/*
 * Defines an instant self-buff spell that puts a FIRE_DRAGON_BLESSING effect on the caster for a
 * time that scales with spell power. The tooltip line computes that time with the same formula, so
 * the two stay in step. The constructor values set the power curve (30 base, 8 per level) and the
 * mana costs used by the base class, and defaultConfig allows five levels with a 40-second
 * cooldown.
 */
package com.github.lanrebex.draconicspells.spells.fire;

import com.github.lanrebex.draconicspells.effect.EffectRegistry;
import com.github.lanrebex.draconicspells.spells.regisrty.DSSchoolRegistry;

import io.redspace.ironsspellbooks.api.config.DefaultConfig;
import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.AutoSpellConfig;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.api.spells.CastType;
import io.redspace.ironsspellbooks.api.spells.SpellRarity;
import io.redspace.ironsspellbooks.api.util.Utils;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

@AutoSpellConfig
public class FireDragonsBlessing extends AbstractSpell {
    private final ResourceLocation spellId = new ResourceLocation("draconic_spells", "fire_dragons_blessing");

    @Override
    public ResourceLocation getSpellResource() {
        return spellId;
    }

    public FireDragonsBlessing() {
        manaCostPerLevel = 25;
        baseSpellPower = 30;
        spellPowerPerLevel = 8;
        castTime = 0;
        baseManaCost = 50;
    }

    public final DefaultConfig defaultConfig = new DefaultConfig()
            .setMinRarity(SpellRarity.RARE)
            .setSchoolResource(DSSchoolRegistry.FIREDRAGON_RESOURCE)
            .setMaxLevel(5)
            .setCooldownSeconds(40) // Cooldown of 40 seconds
            .build();

    @Override
    public DefaultConfig getDefaultConfig() {
        return defaultConfig;
    }

    @Override
    public CastType getCastType() {
        return CastType.INSTANT;
    }

    @Override
    public void onCast(Level worldIn, int spellLevel, LivingEntity playerIn, CastSource castSource, MagicData playerMagicData) {
        // Duration is in ticks, 30 per point of spell power, truncated to an int: a power of 30
        // gives 900 ticks, which is 45 seconds at 20 ticks per second.
        int duration = (int) (getSpellPower(spellLevel, playerIn) * 30);
        // The arguments after the duration are amplifier 0, then ambient false, visible false and
        // showIcon true, in MobEffectInstance's argument order.
        playerIn.m_7292_(new MobEffectInstance(EffectRegistry.FIRE_DRAGON_BLESSING.get(), duration, 0, false, false, true));
        super.onCast(worldIn, spellLevel, playerIn, castSource, playerMagicData);
    }

    @Override
    public List<MutableComponent> getUniqueInfo(int spellLevel, LivingEntity caster) {
        // Uses the same power-times-30 product as onCast, formatted to one decimal by
        // Utils.timeFromTicks; changing one formula without the other makes the tooltip disagree
        // with the real duration.
        return List.of(Component.m_237110_("ui.irons_spellbooks.effect_length", Utils.timeFromTicks(getSpellPower(spellLevel, caster) * 30, 1)));
    }
}
