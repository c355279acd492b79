/*
 * Carries an entity id together with a yaw and a pitch. The fields are written as int, float,
 * float and read back in that order by the buffer constructor. Handling defers to the client's
 * main thread, finds the entity in the client level, applies the yaw to its facing, head and body,
 * and sets the pitch.
 */
package com.github.lanrebex.draconicspells.util;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sent from the server so clients show an entity facing the way it does there.
 */
public class SetEntityRotationPacket {
    private final int entityId;
    private final float yRot;
    private final float xRot;

    public SetEntityRotationPacket(int entityId, float yRot, float xRot) {
        this.entityId = entityId;
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public SetEntityRotationPacket(FriendlyByteBuf buf) {
        // Reads in exactly the order toBytes writes.
        this(buf.readInt(), buf.readFloat(), buf.readFloat());
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeInt(entityId);
        buf.writeFloat(yRot);
        buf.writeFloat(xRot);
    }

    public void handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        // enqueueWork runs the lambda on the main game thread rather than the network thread.
        context.enqueueWork(() -> {
            Entity entity = Minecraft.m_91087_().f_91073_.m_6815_(entityId);
            // An id for which the client has no entity is ignored.
            if (entity != null) {
                entity.m_146922_(yRot);
                entity.m_5616_(yRot);
                entity.m_5618_(yRot);
                entity.m_146926_(xRot);
            }
        });
        // The packet is marked handled at once, while the queued work still runs later.
        context.setPacketHandled(true);
    }
}
