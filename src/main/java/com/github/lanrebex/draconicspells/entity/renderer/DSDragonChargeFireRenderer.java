/*
 * Draws the fire dragon charge projectile with a DragonChargeFireModel and one fixed texture. The
 * constructor builds the model once from the layer at DragonChargeFireModel.LAYER_LOCATION. Each
 * m_7392_ call gets a vertex consumer for that texture and passes it to the model's m_7695_. It
 * does this between m_85836_ and m_85849_ on the pose stack, then passes the same arguments on to
 * the parent.
 */
package com.github.lanrebex.draconicspells.entity.renderer;

import com.github.lanrebex.draconicspells.entity.custom.DSDragonChargeFire;
import com.github.lanrebex.draconicspells.entity.model.DragonChargeFireModel;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class DSDragonChargeFireRenderer extends EntityRenderer<DSDragonChargeFire> {
    /**
     * The texture does not depend on the entity, so every fire charge shares this one constant.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("draconic_spells", "textures/entity/dragon_charge_fire.png");
    private final DragonChargeFireModel model;
    public DSDragonChargeFireRenderer(EntityRendererProvider.Context pContext) {
        super(pContext);
        this.model = new DragonChargeFireModel(pContext.m_174023_(DragonChargeFireModel.LAYER_LOCATION));
    }

    @Override
    public void m_7392_(DSDragonChargeFire entityIn, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.m_85836_();
        // The render type comes from RenderType.m_110452_ applied to m_5478_, so the texture is
        // always TEXTURE above.
        VertexConsumer vertexConsumer = buffer.m_6299_(RenderType.m_110452_(this.m_5478_(entityIn)));
        // packedLight from the caller is passed through unchanged, with OverlayTexture.f_118083_
        // and four 1 values for the remaining arguments.
        this.model.m_7695_(poseStack,vertexConsumer,packedLight, OverlayTexture.f_118083_, 1,1,1,1);
        poseStack.m_85849_();
        // The parent call comes after m_85849_, so it receives the pose stack as it was when
        // m_7392_ was entered.
        super.m_7392_(entityIn, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(DSDragonChargeFire pEntity) {
        return TEXTURE;
    }
}
