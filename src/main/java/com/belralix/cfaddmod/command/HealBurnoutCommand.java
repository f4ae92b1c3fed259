/*
 * Adds /cfaddmod healBurnout, with an optional player argument and gated at permission level 2. It
 * looks up the burnout effect in the cursedfate namespace and clears it from the caller or the
 * named player when they have it, then reports the outcome.
 */
package com.belralix.cfaddmod.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.ForgeRegistries;

public class HealBurnoutCommand {
    public static void register(CommandDispatcher<CommandSourceStack> d) {
        d.register(Commands.m_82127_("cfaddmod")
                .then(Commands.m_82127_("healBurnout")
                        .requires(src -> src.m_6761_(2))
                        .executes(ctx -> heal(ctx, ctx.getSource().m_81375_()))
                        .then(Commands.m_82129_("player", EntityArgument.m_91466_())
                                .executes(ctx -> heal(ctx, EntityArgument.m_91474_(ctx, "player")))))
        );
    }

    private static int heal(CommandContext<CommandSourceStack> ctx, ServerPlayer target) {
        // The effect is looked up by id on every call. If nothing is registered under that id the
        // lookup yields null, and the null check sends the command to the same message shown for a
        // player without the effect.
        MobEffect burnout = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("cursedfate", "burnout"));
        if (burnout != null && target.m_21023_(burnout)) {
            target.m_21195_(burnout);
            ctx.getSource().m_288197_(() -> Component.m_237113_("§aBurnout healed for " + target.m_7755_().getString()), true);
        } else {
            ctx.getSource().m_81352_(Component.m_237113_("§e" + target.m_7755_().getString() + " doesn't have Burnout."));
        }
        // Both branches return 1, so the command's result does not distinguish a successful heal
        // from a missing effect.
        return 1;
    }
}
