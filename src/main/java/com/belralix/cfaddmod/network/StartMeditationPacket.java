package com.belralix.cfaddmod.network;

import com.belralix.cfaddmod.event.handlers.MeditationHandler;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class StartMeditationPacket {

    /**
     * The packet carries no payload: the sender is the only input. MeditationHandler starts or
     * stops meditation for it.
     */
    public StartMeditationPacket() {
    }

    public StartMeditationPacket(FriendlyByteBuf buffer) {
    }

    public void encode(FriendlyByteBuf buffer) {
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null) return;
            MeditationHandler.toggleMeditation(player);
        });
        ctx.get().setPacketHandled(true);
    }
}
