/*
 * Exercises the flame wing spawned by the wing spell. The tests cover its placement, facing and
 * power on cast, and its 20-tick sweep that burns and damages a mob while sparing the caster and
 * their tamed dragon. They also cover the rotation packet, restoring a wing from saved data, and
 * its refusal of every damage but a generic kill. Each test reloads the mod and starts from a new
 * level, with the caster at the origin facing yaw 90.
 */
package com.github.lanrebex.draconicspells.entity.custom;

import static org.junit.jupiter.api.Assertions.*;

import com.github.alexthe666.iceandfire.entity.EntityDragonBase;
import com.github.lanrebex.draconicspells.damage.DSDamageSource;
import com.github.lanrebex.draconicspells.damage.DSDamegeTypes;
import com.github.lanrebex.draconicspells.entity.EntityRegistry;
import com.github.lanrebex.draconicspells.spells.regisrty.DSSpellRegistry;
import com.github.lanrebex.draconicspells.util.ModNetworking;
import com.github.lanrebex.draconicspells.util.SetEntityRotationPacket;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.network.PacketDistributor;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class FireDragonWingTest {
    ServerLevel level;
    Player caster;

    @BeforeEach
    void setUp() throws Exception {
        ModLoader.load();
        level = new ServerLevel();
        caster = new Player(level);
        caster.m_146922_(90);
        level.m_7967_(caster);
    }

    Zombie zombieAt(double x, double z) {
        Zombie zombie = new Zombie(level);
        zombie.m_6034_(x, 0, z);
        level.m_7967_(zombie);
        return zombie;
    }

    FireDragonWing wing() {
        // Returns the first wing within 9 blocks of the origin, or null once it has gone.
        return level.m_45976_(FireDragonWing.class, new AABB(-9, -9, -9, 9, 9, 9)).stream().findFirst().orElse(null);
    }

    @Test
    void castWingSweepsItsArcAndLeaves() {
        // the arc near its end (t = 0.9) lies at (0.1, 2.9) ahead of a caster at yaw 0; at yaw 90 it turns to (-2.9, 0.1)
        Zombie zombie = zombieAt(-2.9, 0.1);
        level.m_7654_().pvp = false; // mobs still burn with PvP off
        // A dragon owned by the caster sits at the zombie's spot in the arc and must come out
        // unharmed.
        EntityDragonBase dragon = new EntityDragonBase(level);
        dragon.owner = caster;
        dragon.m_6034_(-2.9, 0, 0.1);
        level.m_7967_(dragon);
        assertTrue(DSSpellRegistry.FRAME_WING_REND.get().attemptInitiateCast(level, 1, caster));
        FireDragonWing wing = wing();
        // The wing spawns 1.5 below the caster's height of 0.
        assertEquals(-1.5, wing.m_20186_());
        // The wing takes the caster's yaw.
        assertEquals(90, wing.m_146908_());
        assertEquals(24, wing.getSpellPower(), 1e-4);
        // 20 ticks covers the whole sweep, after which the wing is gone.
        for (int i = 0; i < 20; i++) level.tick();
        assertTrue(zombie.getHealth() < 20);
        assertTrue(zombie.lastDamageSource.m_276093_(DSDamegeTypes.FIREDRAGON_MAGIC));
        assertSame(caster, zombie.lastDamageSource.m_7639_());
        assertTrue(zombie.m_20094_() > 0);
        assertEquals(20, caster.getHealth());
        assertEquals(20, dragon.getHealth());
        assertNull(wing());
    }

    @Test
    void rotationPacketTurnsTheClientEntity() {
        Zombie zombie = zombieAt(5, 5);
        // The result is read right after sending: yaw, head yaw and body yaw must all be 33, and
        // pitch must be -12.
        ModNetworking.CHANNEL.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> zombie), new SetEntityRotationPacket(zombie.m_19879_(), 33, -12));
        assertEquals(33, zombie.m_146908_());
        assertEquals(33, zombie.getYHeadRot());
        assertEquals(33, zombie.getYBodyRot());
        assertEquals(-12, zombie.m_146909_());
    }

    @Test
    void restoredWingFindsItsSummonerAndKeepsItsPowerAndOneWithoutSummonerStillLeaves() {
        CompoundTag tag = new CompoundTag();
        // Saves a wing summoned by the caster with power 7.5 and no spell.
        new FireDragonWing(EntityRegistry.FIRE_DRAGON_WING.get(), level, caster, 7.5f, null).m_7380_(tag);
        FireDragonWing restored = new FireDragonWing(EntityRegistry.FIRE_DRAGON_WING.get(), level);
        // Never loaded from data, so this wing has no summoner.
        FireDragonWing orphan = new FireDragonWing(EntityRegistry.FIRE_DRAGON_WING.get(), level);
        restored.m_7378_(tag);
        level.m_7967_(restored);
        level.m_7967_(orphan);
        // The caster moves after loading, and the restored wing follows to 3 - 1.5 = 1.5, the same
        // 1.5 drop seen on cast.
        caster.m_6034_(4, 3, 2);
        for (int i = 0; i < 19; i++) level.tick();
        assertEquals(1.5, restored.m_20186_());
        assertEquals(7.5f, restored.getSpellPower());
        // The 20th tick removes both wings, whether or not they have a summoner.
        level.tick();
        assertTrue(restored.m_213877_());
        assertTrue(orphan.m_213877_());
    }

    @Test
    void wingRefusesAllButGenericKill() {
        FireDragonWing wing = new FireDragonWing(EntityRegistry.FIRE_DRAGON_WING.get(), level, caster, 5, null);
        // Dragon magic from the caster is refused, and health stays unchanged.
        assertFalse(wing.m_6469_(DSDamageSource.source(caster, caster, null), 5));
        assertEquals(20, wing.getHealth());
        DamageSource kill = new DamageSource(level.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_286979_), null, null);
        // A generic kill source gets through, so health drops from 20 to 20 - 5 = 15.
        assertTrue(wing.m_6469_(kill, 5));
        assertEquals(15, wing.getHealth());
    }
}
