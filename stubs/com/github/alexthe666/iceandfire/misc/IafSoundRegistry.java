// Ice and Fire's sounds (stand-in)
package com.github.alexthe666.iceandfire.misc;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public class IafSoundRegistry {
    public static final SoundEvent FIREDRAGON_ADULT_ROAR = SoundEvent.m_262824_(new ResourceLocation("iceandfire", "firedragon_adult_roar"));
    public static final SoundEvent ICEDRAGON_BREATH = SoundEvent.m_262824_(new ResourceLocation("iceandfire", "icedragon_breath"));
}
