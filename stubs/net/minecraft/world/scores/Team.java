// Minecraft's scoreboard team (stand-in)
package net.minecraft.world.scores;

/**
 * Concrete here; Minecraft's Team is abstract.
 */
public class Team {
    private final boolean allowFriendlyFire;

    public Team(boolean allowFriendlyFire) {
        this.allowFriendlyFire = allowFriendlyFire;
    }

    public boolean m_6260_() {
        return allowFriendlyFire;
    }
}
