/*
 * Points GeckoLib at the draconic_spells geometry, texture and animation files for
 * DragonIceSpires. Each getter ignores its argument and builds the same ResourceLocation on every
 * call, so all instances share one model, texture and animation set.
 */
package com.github.lanrebex.draconicspells.entity.model;

import com.github.lanrebex.draconicspells.entity.custom.DragonIceSpires;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class DragonIceSpiresModel extends GeoModel<DragonIceSpires> {
    @Override
    public ResourceLocation getModelResource(DragonIceSpires dragonicespires) {
        return new ResourceLocation("draconic_spells", "geo/dragonicespires.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(DragonIceSpires dragonicespires) {
        return new ResourceLocation("draconic_spells", "textures/entity/dragonicespires.png");    }

    @Override
    public ResourceLocation getAnimationResource(DragonIceSpires dragonicespires) {
        return new ResourceLocation("draconic_spells", "animations/dragonicespires.animation.json");
    }
}
