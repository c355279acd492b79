/*
 * Rewrites the AttributeContainer array that IFSStaffTier's constructor passes to StaffTier's
 * constructor. Staffs that grant fire or ice spell power then also grant the matching dragon spell
 * power. The two helpers each return the first container with FIRE_SPELL_POWER or ICE_SPELL_POWER.
 * The copied array gets one appended container per match, with the same value and MULTIPLY_BASE.
 */
package com.github.lanrebex.draconicspells.mixin;

import com.github.lanrebex.draconicspells.spells.regisrty.DSAttributeRegistry;

import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import io.redspace.ironsspellbooks.item.weapons.AttributeContainer;

import java.util.Arrays;

import net.minecraft.world.entity.ai.attributes.AttributeModifier;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

@Mixin(targets = "net.acetheeldritchking.ice_and_fire_spellbooks.items.staffs.IFSStaffTier", remap = false)
@Pseudo
public class IafsStaffAttributeAdder {

    /**
     * index = 2 selects the third constructor argument, the AttributeContainer array, as the one
     * replaced by this method's return value.
     */
    @ModifyArg(method = "<init>", at = @At(value = "INVOKE", target = "Lio/redspace/ironsspellbooks/item/weapons/StaffTier;<init>(FF[Lio/redspace/ironsspellbooks/item/weapons/AttributeContainer;)V"), index = 2)
    private static AttributeContainer[] customAttributes(AttributeContainer[] value) {
        AttributeContainer fireAttribute = getFireAttribute(value);
        AttributeContainer iceAttribute = getIceAttribute(value);

        // If neither attribute is found, return the original array
        if (fireAttribute == null && iceAttribute == null) {
            return value;
        }

        // Create a new array with additional slots for modified attributes
        AttributeContainer[] extended = Arrays.copyOf(value, value.length + (fireAttribute != null ? 1 : 0) + (iceAttribute != null ? 1 : 0));

        // Add the fire attribute if it exists
        int index = value.length;
        // index starts at the first padded slot. When only ice is found, the ice container
        // therefore lands at value.length.
        if (fireAttribute != null) {
            extended[index] = new AttributeContainer(
                    DSAttributeRegistry.FIRE_DRAGON_SPELL_POWER,
                    fireAttribute.value(),
                    AttributeModifier.Operation.MULTIPLY_BASE
            );
            index++; // Increment for the next entry
        }

        // Add the ice attribute if it exists
        if (iceAttribute != null) {
            extended[index] = new AttributeContainer(
                    DSAttributeRegistry.ICE_DRAGON_SPELL_POWER,
                    iceAttribute.value(),
                    AttributeModifier.Operation.MULTIPLY_BASE
            );
            index++; // Increment for the next entry
        }

        return extended;
    }
    /**
     * Returns the first container whose attribute equals FIRE_SPELL_POWER; later matches in the
     * array are ignored, and a null array yields null.
     */
    private static AttributeContainer getFireAttribute(AttributeContainer[] value) {
        if(value == null) return null;
        for(AttributeContainer val: value) {
            if(val.attribute().equals(AttributeRegistry.FIRE_SPELL_POWER)) {return val;}
        }
        return null;
    }
    /**
     * Mirrors getFireAttribute for ICE_SPELL_POWER: it returns the first match, or null for a null
     * array or no match.
     */
    private static AttributeContainer getIceAttribute(AttributeContainer[] value) {
        if(value == null) return null;
        for(AttributeContainer val: value) {
            if(val.attribute().equals(AttributeRegistry.ICE_SPELL_POWER)) {return val;}
        }
        return null;
    }
}
