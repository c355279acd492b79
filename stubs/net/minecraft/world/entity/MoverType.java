// Minecraft's mover type (stand-in)
package net.minecraft.world.entity;

public enum MoverType {
    SELF
}
