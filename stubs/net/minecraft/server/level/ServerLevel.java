// Minecraft's server world: the world itself, with its server; its client view is Minecraft.getInstance().level (stand-in)
package net.minecraft.server.level;

import java.util.UUID;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final MinecraftServer server = new MinecraftServer();

    public ServerLevel() {
        super(false, new java.util.ArrayList<>());
        Minecraft.m_91087_().f_91073_ = new ClientLevel(entities);
    }

    @Override
    public MinecraftServer m_7654_() {
        return server;
    }

    public <T extends ParticleOptions> int m_8767_(T options, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        // Records the options and returns count; Minecraft sends them to players and returns how
        // many got them.
        recorded.add(options);
        return count;
    }

    public Entity m_8791_(UUID uuid) {
        return entities.stream().filter(e -> e.m_20148_().equals(uuid)).findFirst().orElse(null);
    }
}
