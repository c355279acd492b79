/*
 * A client-only subscriber on the mod bus that connects the mod's entity types to their renderers.
 * Layer definitions for the two charge models are registered in their own event. Renderers then
 * link each EntityRegistry type to a factory; the wing uses a generic GeckoLib renderer with
 * FireDragonWingModel rather than a dedicated class. Because registerRenderers calls .get() on
 * registry objects, it needs EntityRegistry's deferred register to be attached and filled first.
 */
package com.github.lanrebex.draconicspells.entity;

import com.github.lanrebex.draconicspells.entity.model.DragonChargeFireModel;
import com.github.lanrebex.draconicspells.entity.model.DragonChargeIceModel;
import com.github.lanrebex.draconicspells.entity.model.FireDragonWingModel;
import com.github.lanrebex.draconicspells.entity.renderer.DSDragonChargeFireRenderer;
import com.github.lanrebex.draconicspells.entity.renderer.DSDragonChargeIceRenderer;
import com.github.lanrebex.draconicspells.entity.renderer.DragonIceSpiresRenderer;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class EntityModelRegistry {
    @SubscribeEvent
    public static void registerLayerDifinitions(EntityRenderersEvent.RegisterLayerDefinitions event){
        // Each LAYER_LOCATION is paired with its model's createBodyLayer, so a renderer baking
        // that location finds a matching definition.
        event.registerLayerDefinition(DragonChargeFireModel.LAYER_LOCATION, DragonChargeFireModel::createBodyLayer);
        event.registerLayerDefinition(DragonChargeIceModel.LAYER_LOCATION, DragonChargeIceModel::createBodyLayer);
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event){
        event.registerEntityRenderer(EntityRegistry.FIRE_DRAGON_CHARGE.get(), DSDragonChargeFireRenderer::new);
        event.registerEntityRenderer(EntityRegistry.ICE_DRAGON_CHARGE.get(), DSDragonChargeIceRenderer::new);
        event.registerEntityRenderer(EntityRegistry.ICE_DRAGON_SPIRES.get(), DragonIceSpiresRenderer::new);
        // The factory creates a new FireDragonWingModel for each renderer it builds.
        event.registerEntityRenderer(EntityRegistry.FIRE_DRAGON_WING.get(), context -> new GeoEntityRenderer<>(context, new FireDragonWingModel()));
    }
}
