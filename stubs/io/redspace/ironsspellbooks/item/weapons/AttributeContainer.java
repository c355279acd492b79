// Iron's Spells' attribute entry of a staff tier (stand-in)
package io.redspace.ironsspellbooks.item.weapons;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraftforge.registries.RegistryObject;

public record AttributeContainer(RegistryObject<Attribute> attribute, double value, AttributeModifier.Operation operation) {
}
