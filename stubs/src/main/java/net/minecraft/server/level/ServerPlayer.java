// Stand-in for Minecraft's ServerPlayer: a player on the server, the level it is in, its commands.
package net.minecraft.server.level;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class ServerPlayer extends Player {
    public ServerPlayer(ServerLevel level, String name) {
        super(level, name);
    }

    public ServerLevel m_284548_() {
        return (ServerLevel) level;
    }

    /** Commands the player types run with this source: the owner of a single-player world has level 4. */
    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(m_20194_(), this, 4, false);
    }

    public void changeDimension(ServerLevel destination) {
        level = destination;
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(this));
    }
}
