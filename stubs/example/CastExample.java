// The host's example (not part of the mod): loads the mod, puts a player and a zombie on a flat world,
// casts Ice Dragon Charge at level 1 towards the zombie, ticks until the charge lands, prints the zombie's health
package example;

import com.github.lanrebex.draconicspells.spells.regisrty.DSSpellRegistry;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.fml.ModLoader;

public class CastExample {
    public static void main(String[] args) throws Exception {
        ModLoader.load();
        ServerLevel level = new ServerLevel();
        Player player = new Player(level);
        Zombie zombie = new Zombie(level);
        zombie.m_6034_(0, 0, 6);
        level.m_7967_(player);
        level.m_7967_(zombie);
        float before = zombie.getHealth();
        boolean cast = DSSpellRegistry.ICE_DRAGON_CHARGE.get().attemptInitiateCast(level, 1, player);
        for (int tick = 0; tick < 100 && zombie.getHealth() == before; tick++) level.tick();
        System.out.printf("cast: %s; zombie health: %.1f -> %.1f%n", cast, before, zombie.getHealth());
    }
}
