/*
 * Defines two damage type keys under the draconic_spells namespace and supplies their definitions
 * to a bootstrap context. register builds each key from a name under Registries.f_268580_.
 * bootstrap then passes each key with a DamageType whose first argument is that key's own path, so
 * renaming a key also renames its DamageType.
 */
package com.github.lanrebex.draconicspells.damage;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageScaling;
import net.minecraft.world.damagesource.DamageType;

public class DSDamegeTypes {

    private static ResourceKey<DamageType> register(String name) {
        return ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("draconic_spells", name));
    }

    public static final ResourceKey<DamageType> FIREDRAGON_MAGIC = register("firedragon_magic");
    public static final ResourceKey<DamageType> ICEDRAGON_MAGIC = register("icedragon_magic");

    public static void bootstrap (BootstapContext<DamageType> context){
        // Both types use WHEN_CAUSED_BY_LIVING_NON_PLAYER scaling and a trailing 0; for example,
        // the path "firedragon_magic" becomes this DamageType's first argument.
        context.m_255272_(FIREDRAGON_MAGIC, new DamageType(FIREDRAGON_MAGIC.m_135782_().m_135815_(), DamageScaling.WHEN_CAUSED_BY_LIVING_NON_PLAYER,0));
        context.m_255272_(ICEDRAGON_MAGIC, new DamageType(ICEDRAGON_MAGIC.m_135782_().m_135815_(), DamageScaling.WHEN_CAUSED_BY_LIVING_NON_PLAYER,0));
    }
}
