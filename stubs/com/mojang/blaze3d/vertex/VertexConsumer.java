// Minecraft's vertex sink: here it counts the cubes drawn into its render type (stand-in)
package com.mojang.blaze3d.vertex;

import net.minecraft.client.renderer.RenderType;

public class VertexConsumer {
    public final RenderType renderType;
    public int cubes;

    public VertexConsumer(RenderType renderType) {
        this.renderType = renderType;
    }
}
