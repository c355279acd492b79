/*
 * Defines an instant-cast spell in the FIREDRAGON school that launches a DSDragonChargeFire entity
 * from the caster. onCast reads the caster's m_146892_ position and m_20154_ vector, scales that
 * vector by a fixed 0.7 and derives a radius from spell power. It then places the entity and adds
 * it to the world only when world.f_46443_ is false. The constructor's mana and power numbers feed
 * the base class's getSpellPower, and defaultConfig caps the spell at level 3 with a one-second
 * cooldown.
 */
package com.github.lanrebex.draconicspells.spells.fire;

import com.github.lanrebex.draconicspells.entity.EntityRegistry;
import com.github.lanrebex.draconicspells.entity.custom.DSDragonChargeFire;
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
public class FireDragonCharge extends AbstractSpell {
    /**
     * Fixed id under the draconic_spells namespace; getSpellResource returns this same instance on
     * every call.
     */
    private final ResourceLocation spellId = new ResourceLocation("draconic_spells", "fire_dragon_charge");

    @Override
    public ResourceLocation getSpellResource() {
        return spellId;
    }

    public FireDragonCharge() {
        manaCostPerLevel = 10;
        baseSpellPower = 6;
        spellPowerPerLevel = 1;
        castTime = 0;
        baseManaCost = 20;
    }

    public final DefaultConfig defaultConfig = new DefaultConfig()
            .setMinRarity(SpellRarity.RARE)
            .setSchoolResource(DSSchoolRegistry.FIREDRAGON_RESOURCE)
            .setMaxLevel(3)
            .setCooldownSeconds(1)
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
    public void onCast(Level world, int spellLevel, LivingEntity entity, CastSource castSource, MagicData playerMagicData) {
        Vec3 headPosition = entity.m_146892_();
        double velocity = 0.7;
        // Each component of the m_20154_ vector is multiplied by 0.7, so the launch vector keeps
        // that direction at 0.7 times its length.
        final double velocityX = (entity.m_20154_().f_82479_ * velocity);
        final double velocityY = (entity.m_20154_().f_82480_ * velocity);
        final double velocityZ = (entity.m_20154_().f_82481_ * velocity);
        // Radius is spell power divided by 3.5 in float math: a power of 7 gives 2.0, and a power
        // of 6 gives about 1.71.
        final float radius = (getSpellPower(spellLevel, entity) / 3.5f);
        DSDragonChargeFire dragonChargeEntity = new DSDragonChargeFire(EntityRegistry.FIRE_DRAGON_CHARGE.get(), world, entity, velocityX, velocityY, velocityZ, radius, this);
        dragonChargeEntity.m_6034_(headPosition.f_82479_, headPosition.f_82480_, headPosition.f_82481_);
        if (!world.f_46443_) {
            world.m_7967_(dragonChargeEntity);
        }
    }
}
