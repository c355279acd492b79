/*
 * Injects at the return of makeAttributeMap in another mod's armor material enum, adding dragon
 * spell power modifiers for four named materials. It copies the original multimap into an
 * ImmutableMultimap builder and picks a UUID by the slot's m_20749_ index. It then matches the
 * enum constant's name and replaces the return value with the rebuilt map. With @Pseudo, the mixin
 * can name a target class that is not on the compile classpath.
 */
package com.github.lanrebex.draconicspells.mixin;

import com.github.lanrebex.draconicspells.spells.regisrty.DSAttributeRegistry;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.UUID;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(targets = "net.acetheeldritchking.ice_and_fire_spellbooks.items.armor.DragonArmorMaterials", remap = false)
@Pseudo
public class IafsArmorAttributeAdder {

    /**
     * cancellable = true is what allows cir.setReturnValue below. remap = false keeps the target
     * name literal, because it is not a Minecraft method.
     */
    @Inject(method = "makeAttributeMap", at = @At("RETURN"), cancellable = true, remap = false)
    private void makeAttributeMap(EquipmentSlot pEquipmentSlot, CallbackInfoReturnable<Multimap<Attribute, AttributeModifier>> cir) {
        Multimap<Attribute, AttributeModifier> retVal = cir.getReturnValue();
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        builder.putAll(retVal);
        UUID[] ARMOR_ATTRIBUTE_UUID_PER_SLOT = new UUID[] { UUID.fromString("06084086-A4E3-1289-570F-2B6B6F7F869F"), UUID.fromString("C4B997F0-273C-B796-BC1C-FF0C0D495A33"), UUID.fromString("24CBF2FC-D4B7-33BF-6CE3-CFC830A38481"), UUID.fromString("B744F02A-6CA1-BFF0-478F-97D0C3ED2C50") };
        // Each of the four slot indices gets its own UUID, so pieces worn in different slots add
        // separate modifiers instead of replacing one another. An index outside 0 to 3 throws
        // ArrayIndexOutOfBoundsException.
        UUID uuid = ARMOR_ATTRIBUTE_UUID_PER_SLOT[pEquipmentSlot.m_20749_()];
        // The cast through Object lets this mixin class be treated at runtime as the enum it is
        // merged into; name() gives the constant's declared name.
        String material = ((Enum<?>)(Object)this).name();
        // Each name matches at most one branch, and any other material keeps only its original
        // attributes. With MULTIPLY_BASE, a base of 1.0 becomes 1.1 for one priest piece, and 1.4
        // with all four slots.
        if(material.equals("FIRE_DRAGON_PRIEST")) {
            builder.put(DSAttributeRegistry.FIRE_DRAGON_SPELL_POWER.get(),
                    new AttributeModifier(uuid, "Fire Dragon power", 0.1, AttributeModifier.Operation.MULTIPLY_BASE));
        }
        if(material.equals("ICE_DRAGON_PRIEST")) {
            builder.put(DSAttributeRegistry.ICE_DRAGON_SPELL_POWER.get(),
                    new AttributeModifier(uuid, "Ice Dragon power", 0.1, AttributeModifier.Operation.MULTIPLY_BASE));
        }
        if(material.equals("TOORNAHKRIIN_MASK")) {
            builder.put(DSAttributeRegistry.FIRE_DRAGON_SPELL_POWER.get(),
                    new AttributeModifier(uuid, "Fire Dragon Power", 0.15, AttributeModifier.Operation.MULTIPLY_BASE));
        }
        if(material.equals("FODAAN_MASK")) {
            builder.put(DSAttributeRegistry.ICE_DRAGON_SPELL_POWER.get(),
                    new AttributeModifier(uuid, "Ice Dragon Power", 0.15, AttributeModifier.Operation.MULTIPLY_BASE));
        }
        // The built map holds the original entries plus at most one new modifier.
        cir.setReturnValue(builder.build());
    }
}
