/*
 * Defines a long-cast spell that opens with a dragon roar sound and, after an 18-tick cast, spawns
 * a FireDragonWing entity below the caster, oriented by the caster's m_146908_ angle. Damage is
 * spell power times 1.2, and getUniqueInfo shows the same product so the tooltip matches the value
 * the entity is given. When world.f_46443_ is false, the entity is added to the world. A
 * SetEntityRotationPacket carrying the caster's id and two angles then goes to the clients
 * tracking the caster and to the caster itself.
 */
package com.github.lanrebex.draconicspells.spells.fire;

import com.github.alexthe666.iceandfire.misc.IafSoundRegistry;
import com.github.lanrebex.draconicspells.entity.EntityRegistry;
import com.github.lanrebex.draconicspells.entity.custom.FireDragonWing;
import com.github.lanrebex.draconicspells.spells.regisrty.DSSchoolRegistry;
import com.github.lanrebex.draconicspells.util.ModNetworking;
import com.github.lanrebex.draconicspells.util.SetEntityRotationPacket;

import io.redspace.ironsspellbooks.api.config.DefaultConfig;
import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.AutoSpellConfig;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.api.spells.CastType;
import io.redspace.ironsspellbooks.api.spells.SpellRarity;
import io.redspace.ironsspellbooks.api.util.Utils;

import java.util.List;
import java.util.Optional;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PacketDistributor;

@AutoSpellConfig
public class FrameWingRend extends AbstractSpell {
    private final ResourceLocation spellId = new ResourceLocation("draconic_spells", "frame_wing_rend");

    @Override
    public ResourceLocation getSpellResource() {
        return spellId;
    }

    public FrameWingRend() {
        manaCostPerLevel = 50;
        baseSpellPower = 20;
        spellPowerPerLevel = 8;
        castTime = 18;
        baseManaCost = 110;
    }

    public final DefaultConfig defaultConfig = new DefaultConfig()
            .setMinRarity(SpellRarity.LEGENDARY)
            .setSchoolResource(DSSchoolRegistry.FIREDRAGON_RESOURCE)
            .setMaxLevel(3)
            .setCooldownSeconds(32)
            .build();

    @Override
    public DefaultConfig getDefaultConfig() {
        return defaultConfig;
    }

    @Override
    public CastType getCastType() {
        return CastType.LONG;
    }

    @Override
    public Optional<SoundEvent> getCastStartSound() {
        return Optional.of(IafSoundRegistry.FIREDRAGON_ADULT_ROAR);
    }

    @Override
    public void onCast(Level world, int spellLevel, LivingEntity entity, CastSource castSource, MagicData playerMagicData) {
        // A spell power of 20 gives 24.0 damage; the value is passed to the wing entity's
        // constructor rather than applied here.
        final float damage = (getSpellPower(spellLevel, entity) * 1.2f);
        FireDragonWing fireDragonWing = new FireDragonWing(EntityRegistry.FIRE_DRAGON_WING.get(), world, entity, damage, this);
        // The entity is placed at the caster's x and z, with y lowered by 1.5.
        fireDragonWing.m_6034_(entity.m_20185_(), entity.m_20186_() - 1.5, entity.m_20189_());
        // The same m_146908_ angle is passed to all three setters, so the three orientation values
        // start out equal.
        fireDragonWing.m_146922_(entity.m_146908_());
        fireDragonWing.m_5618_(entity.m_146908_());
        fireDragonWing.m_5616_(entity.m_146908_());

        // Both the spawn and the rotation packet sit inside this branch, so neither happens when
        // world.f_46443_ is true.
        if (!world.f_46443_) {
            world.m_7967_(fireDragonWing);
            // Sync the caster's rotation to tracking clients
            ModNetworking.CHANNEL.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> entity),
                new SetEntityRotationPacket(entity.m_19879_(), entity.m_146908_(), entity.m_146909_()));
        }
    }
    
    @Override
    public List<MutableComponent> getUniqueInfo(int spellLevel, LivingEntity caster) {
        // Utils.stringTruncation keeps one decimal place of power times 1.2.
        return List.of(
            Component.m_237110_("ui.irons_spellbooks.damage", Utils.stringTruncation(getSpellPower(spellLevel, caster) * 1.2f, 1))
        );
    }
}
