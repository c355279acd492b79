/*
 * Rotates a 3D vector, first by pitch about the x-axis and then by yaw about the y-axis, with both
 * angles in degrees.
 */
package com.github.lanrebex.draconicspells.util;

import net.minecraft.world.phys.Vec3;

public class DSMath {

    public static Vec3 rotateVec3(double x, double y, double z, float yaw, float pitch) {
        // Convert degrees to radians
        double yawRad = Math.toRadians(yaw);
        double pitchRad = Math.toRadians(pitch);

        // Apply rotation around x-axis
        double cosPitch = Math.cos(pitchRad);
        double sinPitch = Math.sin(pitchRad);
        double newY = y * cosPitch - z * sinPitch;
        double newZ = y * sinPitch + z * cosPitch;

        // Apply rotation around y-axis
        double cosYaw = Math.cos(yawRad);
        double sinYaw = Math.sin(yawRad);
        // Pitch is applied first, so yaw acts on the already pitched z. For example, (0,0,1) with
        // yaw 90 and pitch 0 gives about (-1,0,0).
        double newX = x * cosYaw - newZ * sinYaw;
        newZ = x * sinYaw + newZ * cosYaw;

        return new Vec3(newX, newY, newZ);
    }
}
