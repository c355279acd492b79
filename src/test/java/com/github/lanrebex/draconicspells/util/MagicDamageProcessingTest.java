/*
 * Tests two helpers of MagicDamageProcessing: isAlly's rules for who counts as a caster's ally,
 * and damageOnLine's hits along a line. The first test moves two players, a zombie and a dragon
 * owned by the first player through changing team and pvp settings. The second checks that the
 * living entities near the line and at its far end are hit in order.
 */
package com.github.lanrebex.draconicspells.util;

import static com.github.lanrebex.draconicspells.util.MagicDamageProcessing.isAlly;
import static org.junit.jupiter.api.Assertions.*;

import com.github.alexthe666.iceandfire.entity.EntityDragonBase;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.scores.Team;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.Test;

class MagicDamageProcessingTest {
    @Test
    void alliesAreSelfOwnedDragonsAndPlayersSparedByPvpOrTeam() {
        ServerLevel level = new ServerLevel();
        Player a = new Player(level), b = new Player(level);
        Zombie zombie = new Zombie(level);
        EntityDragonBase dragon = new EntityDragonBase(level);
        dragon.owner = a;
        // An entity is its own ally, and so is a dragon it owns; a dragon owned by someone else is
        // not, and neither is another player with no team.
        assertTrue(isAlly(a, a));
        assertTrue(isAlly(a, dragon));
        assertFalse(isAlly(b, dragon));
        assertFalse(isAlly(a, b));
        // A shared Team(false) makes the two players allies but not the zombie; a shared
        // Team(true), or two separate Team(false) objects, ends the alliance.
        a.team = b.team = zombie.team = new Team(false);
        assertTrue(isAlly(a, b));
        assertFalse(isAlly(a, zombie));
        a.team = b.team = new Team(true);
        assertFalse(isAlly(a, b));
        a.team = new Team(false);
        assertFalse(isAlly(a, b));
        // With pvp off the other player counts as an ally whatever its team, while the zombie
        // still does not.
        level.m_7654_().pvp = false;
        assertTrue(isAlly(a, b));
        assertFalse(isAlly(a, zombie));
    }

    @Test
    void damageOnLineRunsToTheOffsetsEndForAnySegmentCount() throws Exception {
        ModLoader.load();
        ServerLevel level = new ServerLevel();
        Player caster = new Player(level);
        Zombie near = new Zombie(level), end = new Zombie(level);
        near.m_6034_(2, 0, 0);
        end.m_6034_(9.5, 0, 0);
        level.m_7967_(near);
        level.m_7967_(end);
        ArrayList<LivingEntity> hit = new ArrayList<>();
        // near at x 2 and end at x 9.5 must both be hit, listed in that order, and end must drop
        // from 20 to 15 health.
        MagicDamageProcessing.damageOnLine(level, caster, caster, null, 5, hit, 10, 1, 0, 10);
        assertEquals(List.of(near, end), hit);
        assertEquals(15, end.getHealth());
    }
}
