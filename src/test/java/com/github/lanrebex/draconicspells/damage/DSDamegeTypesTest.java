/*
 * Checks that the damage type bootstrap builds exactly the two dragon magic types, each equal to
 * what the level's damage type registry holds under that key.
 */
package com.github.lanrebex.draconicspells.damage;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageType;
import org.junit.jupiter.api.Test;

class DSDamegeTypesTest {
    @Test
    void bootstrapBuildsWhatTheDataFilesHold() {
        Map<ResourceKey<DamageType>, DamageType> built = new HashMap<>();
        // Records every key and type the bootstrap registers, and returns null as the holder.
        DSDamegeTypes.bootstrap((key, type) -> {
            built.put(key, type);
            return null;
        });
        Registry<DamageType> shipped = new ServerLevel().m_9598_().m_175515_(Registries.f_268580_);
        // Map equality also fails on any extra or missing key.
        assertEquals(Map.of(DSDamegeTypes.FIREDRAGON_MAGIC, shipped.m_246971_(DSDamegeTypes.FIREDRAGON_MAGIC).value(),
                DSDamegeTypes.ICEDRAGON_MAGIC, shipped.m_246971_(DSDamegeTypes.ICEDRAGON_MAGIC).value()), built);
    }
}
