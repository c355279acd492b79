/*
 * Points GeckoLib at the draconic_spells geometry, texture and animation files for FireDragonWing;
 * its "movement" controller looks up "idle" in this animation file. Each getter ignores its
 * argument, so every wing shares the same resources.
 */
package com.github.lanrebex.draconicspells.entity.model;

import com.github.lanrebex.draconicspells.entity.custom.FireDragonWing;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class FireDragonWingModel extends GeoModel<FireDragonWing> {
    @Override
    public ResourceLocation getModelResource(FireDragonWing firedragonwing) {
        return new ResourceLocation("draconic_spells", "geo/firedragonwing.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(FireDragonWing firedragonwing) {
        return new ResourceLocation("draconic_spells", "textures/entity/firedragonwing.png");    }

    @Override
    public ResourceLocation getAnimationResource(FireDragonWing firedragonwing) {
        return new ResourceLocation("draconic_spells", "animations/firedragonwing.animation.json");
    }
}
