// Minecraft's packet buffer (stand-in)
package net.minecraft.network;

import java.nio.ByteBuffer;

public class FriendlyByteBuf {
    /**
     * Fixed at 1024 bytes; Minecraft's Netty-backed buffer grows on write.
     */
    private final ByteBuffer bytes = ByteBuffer.allocate(1024);
    private int readIndex;

    public void writeInt(int value) {
        bytes.putInt(value);
    }

    public void writeFloat(float value) {
        bytes.putFloat(value);
    }

    public int readInt() {
        readIndex += 4;
        return bytes.getInt(readIndex - 4);
    }

    public float readFloat() {
        readIndex += 4;
        return bytes.getFloat(readIndex - 4);
    }
}
