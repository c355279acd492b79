// Ice and Fire Spellbooks' armor materials: each gives a piece its own attribute modifiers (stand-in)
package net.acetheeldritchking.ice_and_fire_spellbooks.items.armor;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import java.util.UUID;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public enum DragonArmorMaterials {
    FIRE_DRAGON_PRIEST(3), ICE_DRAGON_PRIEST(3), TOORNAHKRIIN_MASK(2), FODAAN_MASK(2), PLAIN(1);

    private final double armor;

    DragonArmorMaterials(double armor) {
        this.armor = armor;
    }

    public Multimap<Attribute, AttributeModifier> makeAttributeMap(EquipmentSlot slot) {
        return ImmutableMultimap.of(Attributes.f_22284_, new AttributeModifier(UUID.nameUUIDFromBytes(slot.name().getBytes()), "Armor modifier", armor, AttributeModifier.Operation.ADDITION));
    }
}
