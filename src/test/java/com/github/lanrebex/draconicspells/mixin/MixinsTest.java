/*
 * Checks the attribute bonuses that mixins add to another mod's armor materials, staff attribute
 * map and staff tiers. That mod's classes are loaded reflectively through the transforming class
 * loader, so the checks see the changed classes. Materials and tiers that carry a bonus gain one
 * dragon power modifier, while plain ones gain nothing.
 */
package com.github.lanrebex.draconicspells.mixin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.github.lanrebex.draconicspells.spells.regisrty.DSAttributeRegistry;
import com.google.common.collect.Multimap;
import io.redspace.ironsspellbooks.item.weapons.AttributeContainer;
import io.redspace.ironsspellbooks.item.weapons.StaffTier;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MixinsTest {
    /**
     * Package prefix of the mod whose classes are checked.
     */
    private static final String MOD = "net.acetheeldritchking.ice_and_fire_spellbooks.";

    @BeforeAll
    static void load() throws Exception {
        ModLoader.load();
    }

    private static Object field(String type, String name) throws Exception {
        // Initializes the class through the transforming loader and reads a public static field by
        // name.
        return Class.forName(MOD + type, true, ModLoader.transformingLoader).getField(name).get(null);
    }

    @SuppressWarnings("unchecked")
    private static Multimap<Attribute, AttributeModifier> armor(String material) throws Exception {
        Object value = field("items.armor.DragonArmorMaterials", material);
        // Invokes makeAttributeMap reflectively for the chest slot, since the material's type is
        // only known at run time.
        return (Multimap<Attribute, AttributeModifier>) value.getClass().getMethod("makeAttributeMap", EquipmentSlot.class).invoke(value, EquipmentSlot.CHEST);
    }

    @Test
    void dragonPriestArmorGainsFireDragonPower() throws Exception {
        Multimap<Attribute, AttributeModifier> priest = armor("FIRE_DRAGON_PRIEST");
        // One entry of the material's own, plus the added fire dragon power bonus.
        assertEquals(2, priest.size());
        AttributeModifier bonus = priest.get(DSAttributeRegistry.FIRE_DRAGON_SPELL_POWER.get()).iterator().next();
        // A 0.1 multiply-base bonus, which is 10 percent of the base value.
        assertEquals(0.1, bonus.amount());
        assertEquals(AttributeModifier.Operation.MULTIPLY_BASE, bonus.operation());
        // The FODAAN_MASK material gets 0.15 ice dragon power.
        assertEquals(0.15, armor("FODAAN_MASK").get(DSAttributeRegistry.ICE_DRAGON_SPELL_POWER.get()).iterator().next().amount());
        // A material without a bonus keeps its single entry.
        assertEquals(1, armor("PLAIN").size());
    }

    @Test
    @SuppressWarnings("unchecked")
    void itemMapKeepsItsPairsAndGainsBothDragonPowers() throws Exception {
        Map<Attribute, AttributeModifier> map = ((Supplier<Map<Attribute, AttributeModifier>>) field("registries.ItemRegistries", "DRAGON_STAFF_ATTRIBUTES")).get();
        // Six pairs in all, including both dragon powers at 0.1 each.
        assertEquals(6, map.size());
        assertEquals(0.1, map.get(DSAttributeRegistry.FIRE_DRAGON_SPELL_POWER.get()).amount());
        assertEquals(0.1, map.get(DSAttributeRegistry.ICE_DRAGON_SPELL_POWER.get()).amount());
    }

    @Test
    void staffTiersGainDragonPowerOfTheSameValue() throws Exception {
        AttributeContainer[] ice = ((StaffTier) field("items.staffs.IFSStaffTier", "ICE")).attributes;
        assertEquals(2, ice.length);
        // The added container comes second and copies the first container's value.
        assertSame(DSAttributeRegistry.ICE_DRAGON_SPELL_POWER, ice[1].attribute());
        assertEquals(ice[0].value(), ice[1].value());
        // A tier with no attributes gains none.
        assertEquals(0, ((StaffTier) field("items.staffs.IFSStaffTier", "PLAIN")).attributes.length);
    }
}
