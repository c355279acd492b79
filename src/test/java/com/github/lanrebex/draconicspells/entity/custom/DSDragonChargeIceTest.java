/*
 * Casts the ice charge and checks its flight and burst, then checks a charge that has no shooter.
 * Damage is expected to equal the charge's power minus the distance to each target, with frozen
 * ticks at four times that damage. The caster and an ally must take nothing.
 */
package com.github.lanrebex.draconicspells.entity.custom;

import static org.junit.jupiter.api.Assertions.*;

import com.github.alexthe666.iceandfire.entity.props.EntityDataProvider;
import com.github.lanrebex.draconicspells.damage.DSDamegeTypes;
import com.github.lanrebex.draconicspells.entity.EntityRegistry;
import com.github.lanrebex.draconicspells.spells.regisrty.DSSpellRegistry;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class DSDragonChargeIceTest {
    /**
     * A per-test instance, so each test starts with an empty level.
     */
    ServerLevel level = new ServerLevel();

    @BeforeAll
    static void load() throws Exception {
        ModLoader.load();
    }

    <T extends LivingEntity> T at(T e, double x, double z) {
        // Places the entity at height 0 and adds it to the level.
        e.m_6034_(x, 0, z);
        level.m_7967_(e);
        return e;
    }

    static int frozen(LivingEntity e) {
        return EntityDataProvider.getCapability(e).resolve().get().frozenData.frozenTicks;
    }

    @Test
    void castChargePassesAllyThenFreezesEveryNonAllyByDistance() {
        // PvP is off, so the second player is expected to go unharmed.
        level.m_7654_().pvp = false;
        // The caster stands at the origin and the ally 1.5 ahead on z, in the charge's path. Both
        // zombies are at 3.5 on z, one of them 3 to the side.
        Player caster = at(new Player(level), 0, 0), ally = at(new Player(level), 0, 1.5);
        Zombie near = at(new Zombie(level), 0, 3.5), far = at(new Zombie(level), 3, 3.5);
        assertTrue(DSSpellRegistry.ICE_DRAGON_CHARGE.get().attemptInitiateCast(level, 1, caster));
        DSDragonChargeIce charge = level.m_6443_(DSDragonChargeIce.class, new AABB(-9, -9, -9, 9, 9, 9), e -> true).get(0);
        // Level 1 power is 6 * 1.9 = 11.4.
        assertEquals(6 * 1.9f, charge.getSpellPower(), 1e-5);
        // Ticks until the charge is removed, for at most 20 ticks.
        for (int i = 0; i < 20 && !charge.m_213877_(); i++) level.tick();
        assertTrue(charge.m_213877_());
        // The charge ended beyond the ally, so it passed through rather than stopping there.
        assertTrue(charge.m_20189_() > ally.m_20189_());
        float lastDamage = 99;
        for (Zombie z : new Zombie[] {near, far}) {
            float damage = charge.getSpellPower() - (float) charge.m_20182_().m_82554_(z.m_20182_());
            assertTrue(damage < lastDamage);
            lastDamage = damage;
            assertEquals(20 - damage, z.getHealth(), 1e-4);
            // Frozen ticks are damage * 4, truncated. A zombie 3.4 away takes 11.4 - 3.4 = 8
            // damage and gets 32 ticks.
            assertEquals((int) (damage * 4), frozen(z));
            assertTrue(z.lastDamageSource.m_276093_(DSDamegeTypes.ICEDRAGON_MAGIC));
            assertSame(caster, z.lastDamageSource.m_7639_());
        }
        for (Player p : new Player[] {caster, ally}) {
            // Both players stood within a third of the power, about 3.8 blocks, yet took no damage
            // and no freeze, so range alone did not spare them.
            assertTrue(charge.m_20182_().m_82554_(p.m_20182_()) < charge.getSpellPower() / 3);
            assertEquals(20, p.getHealth());
            assertEquals(0, frozen(p));
        }
    }

    @Test
    void shooterlessChargeHittingTheFloorIsRemovedWithoutFreezing() {
        Zombie zombie = at(new Zombie(level), 2, 0);
        DSDragonChargeIce charge = new DSDragonChargeIce(EntityRegistry.ICE_DRAGON_CHARGE.get(), level);
        charge.m_6034_(0, 1, 0);
        charge.m_20256_(new Vec3(0, -0.7, 0));
        charge.setSpellPower(12);
        level.m_7967_(charge);
        for (int i = 0; i < 5; i++) level.tick();
        assertTrue(charge.m_213877_());
        assertEquals(20, zombie.getHealth());
        assertEquals(0, frozen(zombie));
    }
}
