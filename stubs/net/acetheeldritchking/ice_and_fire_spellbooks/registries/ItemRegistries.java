// Ice and Fire Spellbooks' items: a staff, and in the registry's second static lambda its attributes, built with an 8-argument Map.of (stand-in)
package net.acetheeldritchking.ice_and_fire_spellbooks.registries;

import java.util.Map;
import java.util.UUID;
import java.util.function.Supplier;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;

public class ItemRegistries {
    public static final Supplier<Item> DRAGON_STAFF = () -> new Item();
    public static final Supplier<Map<Attribute, AttributeModifier>> DRAGON_STAFF_ATTRIBUTES = () -> Map.of(
            Attributes.f_22281_, new AttributeModifier(UUID.randomUUID(), "Weapon modifier", 4, AttributeModifier.Operation.ADDITION),
            Attributes.f_22279_, new AttributeModifier(UUID.randomUUID(), "Weapon modifier", -0.1, AttributeModifier.Operation.MULTIPLY_BASE),
            Attributes.f_22284_, new AttributeModifier(UUID.randomUUID(), "Weapon modifier", 1, AttributeModifier.Operation.ADDITION),
            Attributes.f_22276_, new AttributeModifier(UUID.randomUUID(), "Weapon modifier", 2, AttributeModifier.Operation.ADDITION));
}
