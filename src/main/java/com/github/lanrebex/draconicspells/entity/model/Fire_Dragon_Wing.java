/*
 * Tells GeckoLib where to find the geometry, texture and animation files for rendering
 * FireDragonWing entities, all in the draconic_spells namespace. Each getter returns a fixed path
 * and ignores the entity instance it is given.
 */
package com.github.lanrebex.draconicspells.entity.model;

import com.github.lanrebex.draconicspells.entity.custom.FireDragonWing;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Fire_Dragon_Wing extends GeoModel<FireDragonWing> {

    @Override
    public ResourceLocation getModelResource(FireDragonWing object) {
        // A new ResourceLocation is built on each call, with the path resolved inside the
        // namespace's assets folder.
        return new ResourceLocation("draconic_spells", "geo/firedragonwing.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(FireDragonWing object) {
        return new ResourceLocation("draconic_spells", "textures/entity/firedragonwing.png");
    }

    @Override
    public ResourceLocation getAnimationResource(FireDragonWing animatable) {
        return new ResourceLocation("draconic_spells", "animations/firedragonwing.animation.json");
    }

}
