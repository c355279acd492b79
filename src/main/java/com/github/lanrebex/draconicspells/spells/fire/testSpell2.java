/*
 * Defines an instant-cast spell that fires a DSDragonChargeFire entity from the caster, following
 * the same steps as FireDragonCharge's onCast. It sets no constructor values, so the mana and
 * power fields keep their AbstractSpell values. defaultConfig gives four levels and a five-second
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
public class testSpell2 extends AbstractSpell {
    private final ResourceLocation spellId = new ResourceLocation("draconic_spells", "test_spell2");

    @Override
    public ResourceLocation getSpellResource() {
        return spellId;
    }


    public final DefaultConfig defaultConfig = new DefaultConfig()
        .setMinRarity(SpellRarity.RARE)
        .setSchoolResource(DSSchoolRegistry.FIREDRAGON_RESOURCE)
        .setMaxLevel(4)
        .setCooldownSeconds(5)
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
    // Each component of the m_20154_ vector is multiplied by 0.7, the same launch scaling
    // FireDragonCharge uses.
    final double velocityX = (entity.m_20154_().f_82479_ * velocity);
    final double velocityY = (entity.m_20154_().f_82480_ * velocity);
    final double velocityZ = (entity.m_20154_().f_82481_ * velocity);
    // The raw spellLevel fills the constructor slot that FireDragonCharge fills with power divided
    // by 3.5. At level 3, for example, the entity gets 3 there whatever the caster's spell power.
    DSDragonChargeFire fireEntity = new DSDragonChargeFire(EntityRegistry.FIRE_DRAGON_CHARGE.get(), world, entity, velocityX, velocityY, velocityZ, spellLevel, this);
    fireEntity.m_6034_(headPosition.f_82479_, headPosition.f_82480_, headPosition.f_82481_);
    // The entity is handed to m_7967_ only when world.f_46443_ is false; otherwise the constructed
    // entity is simply dropped.
    if (!world.f_46443_) {
        world.m_7967_(fireEntity);
    }
}

}
