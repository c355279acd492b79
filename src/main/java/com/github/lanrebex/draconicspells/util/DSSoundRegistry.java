/*
 * Registers two sound events under the draconic_spells namespace through a deferred register. They
 * take effect once register(eventBus) is called on the mod bus.
 */
package com.github.lanrebex.draconicspells.util;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class DSSoundRegistry {

    /**
     * Declared above the sound fields because static initializers run in order and
     * registerSoundEvent needs this register to exist.
     */
    private static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "draconic_spells");

    public static void register(IEventBus eventBus) {
        SOUND_EVENTS.register(eventBus);
    }

    public static RegistryObject<SoundEvent> DRAGON_ICE =
            registerSoundEvent("dragon_ice");

    public static RegistryObject<SoundEvent> ICE_DRAGON_BREATH =
            registerSoundEvent("ice_dragon_breath");

    /**
     * The registry name and the sound location share the same name, for example dragon_ice becomes
     * draconic_spells:dragon_ice.
     */
    private static RegistryObject<SoundEvent> registerSoundEvent(String name) {
        return SOUND_EVENTS.register(name, () -> SoundEvent.m_262824_
                (new ResourceLocation("draconic_spells", name)));
    }
}
