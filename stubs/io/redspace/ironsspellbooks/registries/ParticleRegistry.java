// Iron's Spells' particle types (stand-in)
package io.redspace.ironsspellbooks.registries;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ParticleRegistry {
    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "irons_spellbooks");
    /**
     * Built without arguments, though Minecraft's SimpleParticleType constructor takes an
     * override-limiter flag.
     */
    public static final RegistryObject<ParticleType<?>> SNOWFLAKE_PARTICLE = PARTICLE_TYPES.register("snowflake", SimpleParticleType::new);
    public static final RegistryObject<ParticleType<?>> SNOW_DUST = PARTICLE_TYPES.register("snow_dust", SimpleParticleType::new);
}
