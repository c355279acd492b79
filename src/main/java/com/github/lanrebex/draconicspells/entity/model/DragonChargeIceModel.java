/*
 * Client model for the ice charge entity, built the same way as the fire charge. createBodyLayer
 * defines a single part named "charge" on a 16 by 16 texture, and the constructor keeps that part
 * from the baked root. Rendering draws only that part with the light, overlay and color it is
 * given.
 */
package com.github.lanrebex.draconicspells.entity.model;

import com.github.lanrebex.draconicspells.entity.custom.DSDragonChargeIce;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;

/**
 * The ice charge: one 8x8x8 cube.
 */
public class DragonChargeIceModel extends EntityModel<DSDragonChargeIce> {
    /**
     * Layer key in the draconic_spells namespace under which createBodyLayer's definition is
     * baked.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("draconic_spells", "dragon_charge_ice"), "main");
    private final ModelPart charge;

    public DragonChargeIceModel(ModelPart root) {
        // The child name has to match the one defined in createBodyLayer, or the lookup finds no
        // part.
        this.charge = root.m_171324_("charge");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshDefinition = new MeshDefinition();
        PartDefinition partDefinition = meshDefinition.m_171576_();
        // The box spans -4 to 4 on each axis, giving an 8-unit cube centered on the pivot at the
        // origin, with its texture read from offset (0,0).
        partDefinition.m_171599_("charge", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-4.0F, -4.0F, -4.0F, 8.0F, 8.0F, 8.0F), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        return LayerDefinition.m_171565_(meshDefinition, 16, 16);
    }

    /**
     * Empty pose hook, so the cube never moves relative to the entity.
     */
    @Override
    public void m_6973_(DSDragonChargeIce entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Draws the single part with the caller's color and alpha passed straight through.
        charge.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
