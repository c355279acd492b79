/*
 * Defines an instant, untargeted ice spell that gives the caster the ICE_DRAGON_BLESSING effect
 * for a time scaled from spell power, then runs the base AbstractSpell onCast. getUniqueInfo
 * reports that duration with the same power times 30 formula, so the tooltip and the applied
 * effect stay in step. Cost and power scale per level through the constructor fields, and the
 * level cap is five.
 */
package com.github.lanrebex.draconicspells.spells.ice;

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
public class IceDragonsBlessing extends AbstractSpell {
    private final ResourceLocation spellId = new ResourceLocation("draconic_spells", "ice_dragons_blessing");
    public final DefaultConfig defaultConfig = new DefaultConfig()
            .setMinRarity(SpellRarity.RARE)
            .setSchoolResource(DSSchoolRegistry.ICEDRAGON_RESOURCE)
            .setMaxLevel(5)
            .setCooldownSeconds(40)
            .build();
    public IceDragonsBlessing(){
        this.manaCostPerLevel = 25;
        this.baseSpellPower = 30;
        this.spellPowerPerLevel = 8;
        // castTime 0 matches CastType.INSTANT, so there is no charge phase.
        this.castTime = 0;
        this.baseManaCost = 50;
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
        return CastType.INSTANT;
    }

    @Override
    public void onCast(Level level, int spellLevel, LivingEntity entity, CastSource castSource, MagicData magicData) {
        // Duration is spell power times 30 ticks, truncated to int; a power of 30 gives 900 ticks,
        // or 45 seconds. Amplifier 0 is level I, and false, false, true are the MobEffectInstance
        // ambient, visible and show-icon flags, so the effect shows an icon but no particles.
        entity.m_7292_(new MobEffectInstance(EffectRegistry.ICE_DRAGON_BLESSING.get(), (int) (getSpellPower(spellLevel, entity) * 30), 0,  false, false,true));
        // The effect is applied before the base onCast runs.
        super.onCast(level, spellLevel, entity, castSource, magicData);
    }

    @Override
    public List<MutableComponent> getUniqueInfo(int spellLevel, LivingEntity caster) {
        // Utils.timeFromTicks converts the same tick count onCast uses into the displayed effect
        // length, so changing the 30 in one place without the other would make the tooltip wrong.
        return List.of(
                Component.m_237110_("ui.irons_spellbooks.effect_length", Utils.timeFromTicks(getSpellPower(spellLevel, caster) * 30, 1))
        );
    }
}
