// Minecraft's server: here only its PvP setting, which the host sets (stand-in)
package net.minecraft.server;

public class MinecraftServer {
    public boolean pvp = true;

    public boolean m_129799_() {
        return pvp;
    }
}
