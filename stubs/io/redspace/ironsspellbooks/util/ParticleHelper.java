// Iron's Spells' particle shortcuts (stand-in)
package io.redspace.ironsspellbooks.util;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.SimpleParticleType;

public class ParticleHelper {
    public static final ParticleOptions SNOWFLAKE = new SimpleParticleType();
    public static final ParticleOptions SNOW_DUST = new SimpleParticleType();
}
