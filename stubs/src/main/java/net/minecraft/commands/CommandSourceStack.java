// Stand-in for Minecraft's CommandSourceStack: who runs a command, with what permission, and where its output goes.
package net.minecraft.commands;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class CommandSourceStack {
    private final MinecraftServer server;
    @Nullable
    private final ServerPlayer player;
    private final int permission;
    private final boolean silent;

    public CommandSourceStack(MinecraftServer server, @Nullable ServerPlayer player, int permission, boolean silent) {
        this.server = server;
        this.player = player;
        this.permission = permission;
        this.silent = silent;
    }

    public boolean m_6761_(int level) {
        return permission >= level;
    }

    public ServerPlayer m_81375_() throws CommandSyntaxException {
        if (player == null) throw new CommandSyntaxException("A player is required to run this command here");
        return player;
    }

    /**
     * Minecraft keeps the level the source was made with, but this stub reads the player's current
     * level on each call.
     */
    public ServerLevel getLevel() {
        return player != null ? player.m_284548_() : server.m_129783_();
    }

    /**
     * broadcastToAdmins is ignored here, while Minecraft also relays such feedback to other
     * operators.
     */
    public void m_288197_(Supplier<Component> message, boolean broadcastToAdmins) {
        if (!silent) show(message.get());
    }

    public void m_81352_(Component message) {
        if (!silent) show(message);
    }

    private void show(Component message) {
        if (player != null) {
            player.m_5661_(message, false);
        } else {
            System.out.println("[server] " + message.getString());
        }
    }

    public MinecraftServer m_81377_() {
        return server;
    }

    public CommandSourceStack m_81325_(int permission) {
        return new CommandSourceStack(server, player, permission, silent);
    }

    public CommandSourceStack m_81324_() {
        return new CommandSourceStack(server, player, permission, true);
    }
}
