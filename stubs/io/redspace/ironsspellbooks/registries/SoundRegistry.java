// Iron's Spells' cast sounds (stand-in)
package io.redspace.ironsspellbooks.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class SoundRegistry {
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "irons_spellbooks");
    public static final RegistryObject<SoundEvent> FIRE_CAST = SOUND_EVENTS.register("cast.generic.fire", () -> SoundEvent.m_262824_(new ResourceLocation("irons_spellbooks", "cast.generic.fire")));
    public static final RegistryObject<SoundEvent> ICE_CAST = SOUND_EVENTS.register("cast.generic.ice", () -> SoundEvent.m_262824_(new ResourceLocation("irons_spellbooks", "cast.generic.ice")));
}
