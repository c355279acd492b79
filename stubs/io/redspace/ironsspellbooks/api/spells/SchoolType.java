// Iron's Spells' school of magic (stand-in)
package io.redspace.ironsspellbooks.api.spells;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.util.LazyOptional;

public class SchoolType {
    private final ResourceLocation id;
    private final LazyOptional<Attribute> powerAttribute;
    private final LazyOptional<SoundEvent> defaultCastSound;

    /**
     * Focus, display name, resistance attribute and damage type are dropped in this stub; Iron's
     * Spells keeps and exposes them.
     */
    public SchoolType(ResourceLocation id, TagKey<Item> focus, Component displayName, LazyOptional<Attribute> powerAttribute, LazyOptional<Attribute> resistanceAttribute, LazyOptional<SoundEvent> defaultCastSound, ResourceKey<DamageType> damageType) {
        this.id = id;
        this.powerAttribute = powerAttribute;
        this.defaultCastSound = defaultCastSound;
    }

    public ResourceLocation getId() {
        return id;
    }

    public double getPowerFor(LivingEntity entity) {
        return entity.getAttributeValue(powerAttribute.resolve().orElseThrow());
    }

    public SoundEvent getCastSound() {
        return defaultCastSound.resolve().orElseThrow();
    }
}
