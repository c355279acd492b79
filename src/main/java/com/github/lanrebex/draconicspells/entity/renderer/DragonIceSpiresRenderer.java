/*
 * Renders DragonIceSpires through GeckoLib with a DragonIceSpiresModel, drawn three times larger
 * on both axes. The constructor sets f_114477_ to 0. getRenderType builds its render type from
 * RenderType.m_110473_ and the texture m_5478_ returns. preRender sets the inherited scale fields
 * before handing control to GeckoLib's own preRender.
 */
package com.github.lanrebex.draconicspells.entity.renderer;

import com.github.lanrebex.draconicspells.entity.custom.DragonIceSpires;
import com.github.lanrebex.draconicspells.entity.model.DragonIceSpiresModel;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class DragonIceSpiresRenderer extends GeoEntityRenderer<DragonIceSpires> {
    public DragonIceSpiresRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new DragonIceSpiresModel());
        this.f_114477_ = 0f;
    }

    @Override
    public RenderType getRenderType(DragonIceSpires animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        // The texture parameter GeckoLib passes in is ignored; m_5478_ alone decides which texture
        // the render type uses.
        return RenderType.m_110473_(this.m_5478_(animatable));
    }

    @Override
    public void preRender(PoseStack poseStack, DragonIceSpires entity, BakedGeoModel model, MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverLay, float red, float green, float blue, float alpha) {
        // Both fields are set before super.preRender, so they are already 3 when the parent runs.
        // For example, a part 1 block tall in the model would be drawn 3 blocks tall.
        float scale = 3.0f;
        this.scaleHeight = scale;
        this.scaleWidth = scale;
        super.preRender(poseStack, entity, model, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverLay, red, green, blue, alpha);
    }
}
