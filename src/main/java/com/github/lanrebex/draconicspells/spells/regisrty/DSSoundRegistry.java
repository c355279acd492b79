/*
 * Declares a Forge deferred register for sound events, with no entries added here.
 */
package com.github.lanrebex.draconicspells.spells.regisrty;

import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class DSSoundRegistry {
    /**
     * Entries go under the irons_spellbooks namespace and are registered only once this is
     * attached to the mod event bus.
     */
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "irons_spellbooks");
}
