// Stand-in for Minecraft's server: starts its three levels and its commands, logs players in and ticks them.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.level.LevelEvent;

public class MinecraftServer {
    private final Map<String, ServerLevel> levels = new LinkedHashMap<>();
    private final List<ServerPlayer> players = new ArrayList<>();
    private final Commands commands;

    public MinecraftServer() {
        for (String name : List.of("overworld", "the_nether", "the_end")) {
            ResourceKey<Level> dimension = name.equals("overworld") ? Level.f_46428_ : new ResourceKey<>(new ResourceLocation(name));
            ServerLevel level = new ServerLevel(this, dimension);
            levels.put(name, level);
            MinecraftForge.EVENT_BUS.post(new LevelEvent.Load(level));
        }
        commands = new Commands();
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.getDispatcher()));
    }

    public ServerLevel m_129783_() {
        return levels.get("overworld");
    }

    public Iterable<ServerLevel> m_129785_() {
        return levels.values();
    }

    @Nullable
    public ServerLevel getLevel(String name) {
        return levels.get(name);
    }

    public Commands m_129892_() {
        return commands;
    }

    /** The server console: permission level 4 and no player. */
    public CommandSourceStack m_129893_() {
        return new CommandSourceStack(this, null, 4, false);
    }

    /** A player joins, standing on the ground in the overworld. */
    public ServerPlayer login(String name) {
        ServerPlayer player = new ServerPlayer(m_129783_(), name);
        players.add(player);
        return player;
    }

    @Nullable
    public ServerPlayer getPlayer(String name) {
        // Names match case-sensitively here, while Minecraft's player list ignores case.
        return players.stream().filter(player -> player.m_7755_().getString().equals(name)).findFirst().orElse(null);
    }

    /** One server tick: each player's tick, then the game time goes on. */
    public void tick() {
        for (ServerPlayer player : List.copyOf(players)) {
            player.tick();
        }
        levels.values().forEach(ServerLevel::tick);
    }
}
