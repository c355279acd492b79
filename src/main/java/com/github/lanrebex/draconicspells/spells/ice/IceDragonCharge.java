/*
 * Defines a briefly charged ice spell that, on completion, fires a DSDragonChargeIce projectile
 * from the caster's eye position, headVec, along the vector from entity.m_20154_(). The
 * constructor sets cost and power scaling, and getDefaultConfig supplies rarity, school, level cap
 * and cooldown. onCast builds the projectile with 1.9 times the spell power and then spawns it.
 */
package com.github.lanrebex.draconicspells.spells.ice;

import com.github.lanrebex.draconicspells.entity.EntityRegistry;
import com.github.lanrebex.draconicspells.entity.custom.DSDragonChargeIce;
import com.github.lanrebex.draconicspells.spells.regisrty.DSSchoolRegistry;

import io.redspace.ironsspellbooks.api.config.DefaultConfig;
import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.AutoSpellConfig;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.api.spells.CastType;
import io.redspace.ironsspellbooks.api.spells.SpellRarity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

@AutoSpellConfig
public class IceDragonCharge extends AbstractSpell {
    private final ResourceLocation spellId = new ResourceLocation("draconic_spells", "ice_dragon_charge");
    public final DefaultConfig defaultConfig = new DefaultConfig()
            .setMinRarity(SpellRarity.RARE)
            .setSchoolResource(DSSchoolRegistry.ICEDRAGON_RESOURCE)
            .setMaxLevel(3)
            .setCooldownSeconds(6)
            .build();

    public IceDragonCharge() {
        this.manaCostPerLevel = 10;
        this.baseSpellPower = 6;
        this.spellPowerPerLevel = 1;
        // castTime 5 is a quarter-second charge at 20 ticks per second.
        this.castTime = 5;
        this.baseManaCost = 22;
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
    public void onCast(Level level, int spellLevel, LivingEntity entity, CastSource castSource, MagicData magicData) {
        Vec3 headVec = entity.m_146892_();

        // Velocity is 0.7 times each component of entity.m_20154_(); a vector of (0, 0, 1) gives
        // (0, 0, 0.7).
        double vx = entity.m_20154_().f_82479_ * 0.7;
        double vy = entity.m_20154_().f_82480_ * 0.7;
        double vz = entity.m_20154_().f_82481_ * 0.7;
        // The 1.9 multiplier applies only to the projectile's power here; this class has no
        // tooltip showing it.
        float spellpower = getSpellPower(spellLevel, entity) * 1.9f;
        System.out.println(spellpower);
        DSDragonChargeIce iceball = new DSDragonChargeIce(EntityRegistry.ICE_DRAGON_CHARGE.get(), level, entity, vx, vy, vz, spellpower, this);
        // The position is set after construction, at headVec.
        iceball.m_6034_(headVec.f_82479_, headVec.f_82480_, headVec.f_82481_);
        // The projectile is built on either side but added to the level only when level.f_46443_
        // is false.
        if (!level.f_46443_) {
            level.m_7967_(iceball);
        }
    }
}
