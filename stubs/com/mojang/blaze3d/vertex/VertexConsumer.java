// Minecraft's vertex sink: here it counts the cubes drawn into it (stand-in)
package com.mojang.blaze3d.vertex;

public class VertexConsumer {
    public int cubes;
}
