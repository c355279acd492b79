// Iron's Spells' attributes: the fire and ice spell power this code reads (stand-in)
package io.redspace.ironsspellbooks.api.registry;

import io.redspace.ironsspellbooks.api.attribute.MagicRangedAttribute;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class AttributeRegistry {
    public static final DeferredRegister<Attribute> ATTRIBUTES = DeferredRegister.create(ForgeRegistries.ATTRIBUTES, "irons_spellbooks");
    public static final RegistryObject<Attribute> FIRE_SPELL_POWER = ATTRIBUTES.register("fire_spell_power", () -> new MagicRangedAttribute("attribute.irons_spellbooks.fire_spell_power", 1.0, 0, 10));
    public static final RegistryObject<Attribute> ICE_SPELL_POWER = ATTRIBUTES.register("ice_spell_power", () -> new MagicRangedAttribute("attribute.irons_spellbooks.ice_spell_power", 1.0, 0, 10));
}
