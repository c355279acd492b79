/*
 * Holds a Forge deferred register for mob effects under draconic_spells and declares two
 * beneficial blessing effects on it. The RegistryObject fields only resolve after register
 * attaches the deferred register to a mod event bus. That call must therefore happen during mod
 * setup, before any .get() on these fields.
 */
package com.github.lanrebex.draconicspells.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class EffectRegistry {
    public static final DeferredRegister<MobEffect> MOB_EFFECT_DEFERRED_REGISTER = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "draconic_spells");

    /**
     * Each supplier runs when the registry fires, not when this field initializes; the colors are
     * packed RGB ints, 0xda3f00 for fire and 0xbae9ff for ice.
     */
    public static final RegistryObject<MobEffect> FIRE_DRAGON_BLESSING = MOB_EFFECT_DEFERRED_REGISTER.register("fire_dragons_blessing",
            ()-> new FireDragonsBlessing(MobEffectCategory.BENEFICIAL,0xda3f00));
    public static final RegistryObject<MobEffect> ICE_DRAGON_BLESSING = MOB_EFFECT_DEFERRED_REGISTER.register("ice_dragons_blessing",
            ()-> new IceDragonsBlessing(MobEffectCategory.BENEFICIAL,0xbae9ff));

    public static void register(IEventBus eventBus) {
        MOB_EFFECT_DEFERRED_REGISTER.register(eventBus);
    }
}
