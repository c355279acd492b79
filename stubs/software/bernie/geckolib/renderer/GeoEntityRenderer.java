// GeckoLib's entity renderer: checks its model's files exist, draws into its render type at its scale (stand-in)
package software.bernie.geckolib.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;

public class GeoEntityRenderer<T extends Entity & GeoAnimatable> extends EntityRenderer<T> {
    private final GeoModel<T> model;
    protected float scaleWidth = 1, scaleHeight = 1;

    public GeoEntityRenderer(EntityRendererProvider.Context context, GeoModel<T> model) {
        super(context);
        this.model = model;
    }

    @Override
    public ResourceLocation m_5478_(T animatable) {
        return model.getTextureResource(animatable);
    }

    public RenderType getRenderType(T animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        return RenderType.m_110452_(texture);
    }

    @Override
    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        for (ResourceLocation file : new ResourceLocation[] {model.getModelResource(entity), m_5478_(entity), model.getAnimationResource(entity)}) {
            if (getClass().getResource("/assets/" + file.namespace() + "/" + file.path()) == null) throw new IllegalStateException("Missing resource " + file);
        }
        poseStack.m_85836_();
        VertexConsumer buffer = bufferSource.m_6299_(getRenderType(entity, m_5478_(entity), bufferSource, partialTick));
        // Passes an empty baked model, so no bones are drawn, unlike GeckoLib, which bakes the
        // model file and renders its cubes.
        preRender(poseStack, entity, new BakedGeoModel(), bufferSource, buffer, false, partialTick, packedLight, OverlayTexture.f_118083_, 1, 1, 1, 1);
        // Counts one cube per frame instead of writing vertices as GeckoLib does.
        buffer.cubes++;
        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
    }

    public void preRender(PoseStack poseStack, T animatable, BakedGeoModel model, MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        poseStack.scale(scaleWidth, scaleHeight, scaleWidth);
    }
}
