// Iron's Spells' server magic manager: particles (stand-in)
package io.redspace.ironsspellbooks.capabilities.magic;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public class MagicManager {
    /**
     * This stub ignores force, unlike Iron's Spells.
     */
    public static void spawnParticles(Level level, ParticleOptions particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed, boolean force) {
        if (level instanceof ServerLevel server) server.m_8767_(particle, x, y, z, count, dx, dy, dz, speed);
    }
}
