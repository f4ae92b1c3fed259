/*
 * Adds /cfaddmod resetCooldowns at permission level 2, with an optional player argument. It
 * touches two entries in the player's persistent data and the meditation cooldown that
 * MeditationHandler keeps separately, keyed by what m_20148_ returns.
 */
package com.belralix.cfaddmod.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;
import com.belralix.cfaddmod.event.handlers.MeditationHandler;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class ResetCooldownsCommand {
    public static void register(CommandDispatcher<CommandSourceStack> d) {
        d.register(Commands.m_82127_("cfaddmod")
                .then(Commands.m_82127_("resetCooldowns")
                        .requires(src -> src.m_6761_(2))
                        .executes(ctx -> resetFor(ctx, ctx.getSource().m_81375_()))
                        .then(Commands.m_82129_("player", EntityArgument.m_91466_())
                                .executes(ctx -> resetFor(ctx, EntityArgument.m_91474_(ctx, "player")))))
        );
    }

    private static int resetFor(CommandContext<CommandSourceStack> ctx, ServerPlayer target) {
        // Only these two persistent-data keys are handled; a cooldown stored under any other key
        // is not reset by this command.
        target.getPersistentData().m_128473_("cfaddmod_last_burnout_heal");
        target.getPersistentData().m_128473_("cfaddmod_jackpot_extended");
        // Meditation state lives in the handler, not in persistent data, so it needs its own call.
        MeditationHandler.resetCooldown(target.m_20148_());

        ctx.getSource().m_288197_(() -> Component.m_237113_("§cCooldowns reset for§r §a" + target.m_7755_().getString()), true);
        // The command returns 1 whether or not anything was actually stored for the player.
        return 1;
    }
}
