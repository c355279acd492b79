/*
 * Checks that DSMath.rotateVec3 turns (0, 0, 1), with a yaw of 90 and a last argument of 0, into
 * -1, 0 and 0 within 1e-9.
 */
package com.github.lanrebex.draconicspells.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class DSMathTest {
    @Test
    void rotatesByYawAroundTheVerticalAxis() {
        Vec3 v = DSMath.rotateVec3(0, 0, 1, 90, 0);
        assertEquals(-1, v.f_82479_, 1e-9);
        assertEquals(0, v.f_82480_, 1e-9);
        assertEquals(0, v.f_82481_, 1e-9);
    }
}
