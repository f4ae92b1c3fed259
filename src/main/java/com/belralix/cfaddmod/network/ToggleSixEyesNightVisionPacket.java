/*
 * Asks the server to flip the sender's Six Eyes night vision. No bytes are written or read, so the
 * sender is the only input; handle queues SixEyesNightVisionHandler.toggle for it on the main
 * thread and marks the packet handled at once.
 */
package com.belralix.cfaddmod.network;

import com.belralix.cfaddmod.event.handlers.SixEyesNightVisionHandler;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class ToggleSixEyesNightVisionPacket {

    /**
     * The packet carries no payload: the sender is the only input. SixEyesNightVisionHandler flips
     * its night vision flag.
     */
    public ToggleSixEyesNightVisionPacket() {
    }

    public ToggleSixEyesNightVisionPacket(FriendlyByteBuf buffer) {
    }

    public void encode(FriendlyByteBuf buffer) {
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            // A packet without a sending player is dropped.
            if (player == null) return;
            SixEyesNightVisionHandler.toggle(player);
        });
        ctx.get().setPacketHandled(true);
    }
}
