/*
 * Does the same job as the fire charge renderer, but for the ice dragon charge projectile. It uses
 * a DragonChargeIceModel built once from DragonChargeIceModel.LAYER_LOCATION and one constant ice
 * texture. Each m_7392_ call gets a vertex consumer from RenderType.m_110452_ and m_5478_. It
 * passes that consumer to the model's m_7695_ inside an m_85836_/m_85849_ pair, then calls the
 * parent.
 */
package com.github.lanrebex.draconicspells.entity.renderer;

import com.github.lanrebex.draconicspells.entity.custom.DSDragonChargeIce;
import com.github.lanrebex.draconicspells.entity.model.DragonChargeIceModel;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class DSDragonChargeIceRenderer extends EntityRenderer<DSDragonChargeIce> {
    /**
     * Shared by every ice charge instance, because m_5478_ ignores its entity argument.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("draconic_spells", "textures/entity/dragon_charge_ice.png");
    private final DragonChargeIceModel model;
    public DSDragonChargeIceRenderer(EntityRendererProvider.Context pContext) {
        super(pContext);
        this.model = new DragonChargeIceModel(pContext.m_174023_(DragonChargeIceModel.LAYER_LOCATION));
    }

    @Override
    public void m_7392_(DSDragonChargeIce entityIn, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.m_85836_();
        // The render type is built from m_5478_, so changing TEXTURE is enough to change what is
        // drawn.
        VertexConsumer vertexConsumer = buffer.m_6299_(RenderType.m_110452_(this.m_5478_(entityIn)));
        this.model.m_7695_(poseStack,vertexConsumer,packedLight, OverlayTexture.f_118083_, 1,1,1,1);
        poseStack.m_85849_();
        // Called after m_85849_, so the parent works on the pose stack as it was on entry, not on
        // the model's.
        super.m_7392_(entityIn, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(DSDragonChargeIce pEntity) {
        return TEXTURE;
    }
}
