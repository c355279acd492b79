// Minecraft's matrix stack: here it records its depth and the last scale (stand-in)
package com.mojang.blaze3d.vertex;

public class PoseStack {
    public int depth;
    public float scaleX = 1, scaleY = 1;

    public void m_85836_() {
        depth++;
    }

    public void m_85849_() {
        if (--depth < 0) throw new IllegalStateException("Pose stack popped below its start");
    }

    public void scale(float x, float y, float z) {
        scaleX = x;
        scaleY = y;
    }
}
