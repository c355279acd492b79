// Minecraft's sound events, named by their fields (stand-in)
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    /**
     * Ids are field names, unlike Minecraft's.
     */
    public static final SoundEvent f_11983_ = new SoundEvent(new ResourceLocation("f_11983_"));
    public static final SoundEvent f_12031_ = new SoundEvent(new ResourceLocation("f_12031_"));
    public static final SoundEvent f_12555_ = new SoundEvent(new ResourceLocation("f_12555_"));
}
