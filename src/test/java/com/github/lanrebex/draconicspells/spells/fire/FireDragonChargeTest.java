/*
 * Runs the fire dragon charge spells end to end on a ServerLevel. A caster stands at the origin, a
 * spell is started through its registry entry's attemptInitiateCast, and the level is ticked. The
 * test then reads back health, m_20094_ values and whatever DSDragonChargeFire entities are left
 * near the origin. add places and registers entities, cast sets the caster's pitch and always runs
 * twenty more ticks, and charges finds the live projectiles. The cases cover passing an owned
 * dragon, sparing allies and items in the blast, hitting the floor, the lifetime of TEST_SPELL2's
 * charge, and keeping spell power across save and load.
 */
package com.github.lanrebex.draconicspells.spells.fire;

import static org.junit.jupiter.api.Assertions.*;

import com.github.alexthe666.iceandfire.entity.EntityDragonBase;
import com.github.lanrebex.draconicspells.entity.EntityRegistry;
import com.github.lanrebex.draconicspells.entity.custom.DSDragonChargeFire;
import com.github.lanrebex.draconicspells.spells.regisrty.DSSpellRegistry;
import java.util.List;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.scores.Team;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class FireDragonChargeTest {
    /**
     * These are instance fields, so under JUnit's default per-method lifecycle every test gets a
     * new level and a new caster, already added at x 0, z 0.
     */
    ServerLevel level = new ServerLevel();
    Player caster = add(new Player(level), 0, 0);

    /**
     * Static, so it runs once for the class, before the per-test instances are built.
     */
    @BeforeAll
    static void load() throws Exception {
        ModLoader.load();
    }

    <T extends Entity> T add(T e, double x, double z) {
        // y is always 0; the same object comes back typed as T, so tests keep their Zombie or
        // Player methods.
        e.m_6034_(x, 0, z);
        level.m_7967_(e);
        return e;
    }

    void cast(int spellLevel, float pitch) {
        caster.m_146926_(pitch);
        assertTrue(DSSpellRegistry.FIRE_DRAGON_CHARGE.get().attemptInitiateCast(level, spellLevel, caster));
        // If the cast does not start, the test fails at once; otherwise the twenty ticks give the
        // charge time to travel and land before anything is inspected.
        for (int i = 0; i < 20; i++) level.tick();
    }

    List<DSDragonChargeFire> charges() {
        // The box reaches 99 blocks from the origin on each axis, so an empty list means every
        // charge has been removed.
        return level.m_45976_(DSDragonChargeFire.class, new AABB(-99, -99, -99, 99, 99, 99));
    }

    @Test
    void chargeFliesPastOwnDragonAndBurnsTheMobItHits() {
        // The caster-owned dragon sits at z 1, between the caster and the mob at z 4 on the same
        // x.
        EntityDragonBase dragon = add(new EntityDragonBase(level), 0, 1);
        dragon.owner = caster;
        Zombie mob = add(new Zombie(level), 0, 4);
        float health = mob.getHealth();
        cast(2, 0);
        assertTrue(mob.getHealth() < health);
        assertTrue(mob.m_20094_() > 0);
        // The caster must keep its full 20 health and a 0 m_20094_ value.
        assertEquals(20, caster.getHealth());
        assertEquals(0, caster.m_20094_());
        assertTrue(charges().isEmpty());
    }

    @Test
    void explosionSparesItemsTeamMatesWithoutFriendlyFireAndPlayersWithPvpOff() {
        Team noFriendlyFire = new Team(false), friendlyFire = new Team(true);
        caster.team = noFriendlyFire;
        // The mob is at z 5, the mate and other at z 4 on either side, and the item at z 3, all
        // near the same blast; only the mate shares the caster's team.
        Zombie mob = add(new Zombie(level), 0, 5);
        Zombie mate = add(new Zombie(level), 1, 4);
        mate.team = noFriendlyFire;
        Zombie other = add(new Zombie(level), -1, 4);
        other.team = friendlyFire;
        ItemEntity item = add(new ItemEntity(level), 0, 3);
        float health = mate.getHealth();
        cast(2, 0);
        assertTrue(mob.m_20094_() > 0 && other.m_20094_() > 0);
        assertEquals(0, mate.m_20094_());
        assertEquals(health, mate.getHealth());
        assertEquals(0, item.m_20094_());

        // Pvp is off for the second cast, and a new player stands at z 6 just beyond the mob, so
        // the same blast must hurt the mob yet leave the player at 20 health.
        level.m_7654_().pvp = false;
        Player player = add(new Player(level), 0, 6);
        mob.m_20095_();
        // Health is read again after the first cast, so the drop is measured for the second cast
        // alone.
        health = mob.getHealth();
        // This start is asserted to succeed only 20 ticks after the first, so the test relies on
        // the first cast's cooldown having ended by then.
        cast(2, 0);
        assertTrue(mob.m_20094_() > 0);
        assertTrue(mob.getHealth() < health);
        assertEquals(0, player.m_20094_());
        assertEquals(20, player.getHealth());
    }

    @Test
    void chargeThatHitsTheFloorExplodesAndIsRemoved() {
        Zombie mob = add(new Zombie(level), 2, 0);
        float health = mob.getHealth();
        // The mob two blocks from the caster must lose health and no charge may remain, so the
        // impact this pitch produces must both explode and remove the charge.
        cast(1, 90);
        assertTrue(mob.getHealth() < health);
        assertTrue(charges().isEmpty());
    }

    @Test
    void testSpell2ChargeCarriesTheLevelAsPowerAndExpiresAfter80Ticks() {
        // This does not go through cast, so no extra ticks run and the charge is read right after
        // it is spawned.
        caster.m_146926_(-90);
        assertTrue(DSSpellRegistry.TEST_SPELL2.get().attemptInitiateCast(level, 3, caster));
        assertEquals(3f, charges().get(0).getSpellPower());
        // After 79 ticks one charge remains, and the 80th tick removes it.
        for (int i = 0; i < 79; i++) level.tick();
        assertEquals(1, charges().size());
        level.tick();
        assertTrue(charges().isEmpty());
    }

    @Test
    void spellLevelSurvivesSaveAndLoad() {
        // A charge must still exist after cast's twenty ticks for get(0) to succeed.
        cast(1, -90);
        CompoundTag tag = new CompoundTag();
        charges().get(0).m_7380_(tag);
        DSDragonChargeFire loaded = new DSDragonChargeFire(EntityRegistry.FIRE_DRAGON_CHARGE.get(), level);
        loaded.m_7378_(tag);
        // The new entity is built from the registered type and fed the saved tag; the expected 6 /
        // 3.5f uses float equality, so the value must come back unchanged.
        assertEquals(6 / 3.5f, loaded.getSpellPower());
    }
}
