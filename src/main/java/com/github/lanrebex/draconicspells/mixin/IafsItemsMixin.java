/*
 * Redirects the eight-argument Map.of call inside lambda$static$1 of another mod's ItemRegistries,
 * so the attribute map built there gains two entries. The four original key/value pairs are copied
 * into a HashMap. Fire and ice dragon spell power modifiers of 0.1 MULTIPLY_BASE are then added,
 * each with its own fixed UUID.
 */
package com.github.lanrebex.draconicspells.mixin;

import com.github.lanrebex.draconicspells.spells.regisrty.DSAttributeRegistry;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(targets = "net.acetheeldritchking.ice_and_fire_spellbooks.registries.ItemRegistries")
@Pseudo
public class IafsItemsMixin {

    @Redirect(method = "lambda$static$1", at = @At(value = "INVOKE", target = "Ljava/util/Map;of(Ljava/lang/Object;Ljava/lang/Object;Ljava/lang/Object;Ljava/lang/Object;Ljava/lang/Object;Ljava/lang/Object;Ljava/lang/Object;Ljava/lang/Object;)Ljava/util/Map;"))
    private static Map<Attribute, AttributeModifier> addExtraAttribute(Object k1, Object v1, Object k2, Object v2, Object k3, Object v3, Object k4, Object v4) {
        // A mutable HashMap is used because Map.of accepts exactly four pairs. Unlike Map.of, put
        // does not throw on a duplicate key; the later value replaces the earlier one.
        Map<Attribute, AttributeModifier> map = new HashMap<>();
        map.put((Attribute) k1, (AttributeModifier) v1);
        map.put((Attribute) k2, (AttributeModifier) v2);
        map.put((Attribute) k3, (AttributeModifier) v3);
        map.put((Attribute) k4, (AttributeModifier) v4);
        // If one of the four original keys is already this attribute, this modifier replaces it. A
        // base of 1.0 then becomes 1.1.
        map.put(DSAttributeRegistry.FIRE_DRAGON_SPELL_POWER.get(), new AttributeModifier(UUID.fromString("25e2ec75-47d0-6936-96c9-f6cbfff76595"), "Weapon modifier", 0.1, AttributeModifier.Operation.MULTIPLY_BASE));
        // Same pattern as the fire entry, with its own UUID, so the two modifiers stay separate.
        map.put(DSAttributeRegistry.ICE_DRAGON_SPELL_POWER.get(), new AttributeModifier(UUID.fromString("0416fb52-145d-d866-5197-e764b470e80e"), "Weapn modifier", 0.1, AttributeModifier.Operation.MULTIPLY_BASE));
        return map;
    }
}
