/*
 * Adds /cfaddmod syncgamerules at permission level 4. It copies this mod's rule values from the
 * overworld's GameRules into those of every other level the server lists, then reports how many
 * levels were written. Only the keys listed in copyAllRules are copied; no other rules are
 * touched.
 */
package com.belralix.cfaddmod.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;
import com.belralix.cfaddmod.CFAddMod;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.GameRules;

public class SyncGamerulesCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(
                Commands.m_82127_(CFAddMod.MODID)
                        .then(Commands.m_82127_("syncgamerules")
                                .requires(source -> source.m_6761_(4))
                                .executes(SyncGamerulesCommand::syncAll)
                        )
        );
    }

    private static int syncAll(CommandContext<CommandSourceStack> ctx) {
        MinecraftServer server = ctx.getSource().m_81377_();
        ServerLevel overworld = server.m_129783_();
        // Without a source level there is nothing to copy, so the command stops with result 0
        // instead of the usual 1.
        if (overworld == null) {
            ctx.getSource().m_81352_(Component.m_237113_("Overworld not found!"));
            return 0;
        }
        GameRules sourceRules = overworld.m_46469_();

        int synced = 0;
        // The overworld is skipped by identity. With an overworld, nether and end loaded, the loop
        // writes two levels and reports 2.
        for (ServerLevel level : server.m_129785_()) {
            if (level == overworld) continue;
            copyAllRules(sourceRules, level.m_46469_());
            synced++;
        }

        // The lambda needs an effectively final copy because synced changes inside the loop.
        int finalSynced = synced;
        ctx.getSource().m_288197_(() -> Component.m_237113_(
                "§aGamerules synced from Overworld to " + finalSynced + " world(s)."), true);
        return 1;
    }

    /**
     * Copies every rule of this mod.
     */
    private static void copyAllRules(GameRules from, GameRules to) {
        // Each rule is read from the source and written into the target's own rule object, with
        // booleans and integers going through different calls that match each key's value type.
        to.m_46170_(CFAddMod.TRULY_JACKPOT).m_46246_(from.m_46207_(CFAddMod.TRULY_JACKPOT), null);
        to.m_46170_(CFAddMod.NO_BURNOUT).m_46246_(from.m_46207_(CFAddMod.NO_BURNOUT), null);
        to.m_46170_(CFAddMod.BURNOUT_QUOTES).m_46246_(from.m_46207_(CFAddMod.BURNOUT_QUOTES), null);

        // Integer values are copied without any clamping, so a healer cost of 200 in the overworld
        // becomes 200 in every other level.
        to.m_46170_(CFAddMod.BURNOUT_HEALER_CE_COST).m_151489_(from.m_46215_(CFAddMod.BURNOUT_HEALER_CE_COST), null);
        to.m_46170_(CFAddMod.BURNOUT_HEALER_COOLDOWN).m_151489_(from.m_46215_(CFAddMod.BURNOUT_HEALER_COOLDOWN), null);
        to.m_46170_(CFAddMod.JACKPOT_DAMAGE_MULTIPLIER).m_151489_(from.m_46215_(CFAddMod.JACKPOT_DAMAGE_MULTIPLIER), null);

        to.m_46170_(CFAddMod.MEDITATION_CE_PER_TICK).m_151489_(from.m_46215_(CFAddMod.MEDITATION_CE_PER_TICK), null);
        to.m_46170_(CFAddMod.MEDITATION_MAX_DURATION).m_151489_(from.m_46215_(CFAddMod.MEDITATION_MAX_DURATION), null);
        to.m_46170_(CFAddMod.MEDITATION_COOLDOWN).m_151489_(from.m_46215_(CFAddMod.MEDITATION_COOLDOWN), null);

        to.m_46170_(CFAddMod.BRAIN_DAMAGE_ENABLED).m_46246_(from.m_46207_(CFAddMod.BRAIN_DAMAGE_ENABLED), null);
        to.m_46170_(CFAddMod.BRAIN_DAMAGE_CE_COST).m_151489_(from.m_46215_(CFAddMod.BRAIN_DAMAGE_CE_COST), null);

        to.m_46170_(CFAddMod.AUTOMATIC_RCT_FOCUS_COST).m_151489_(from.m_46215_(CFAddMod.AUTOMATIC_RCT_FOCUS_COST), null);
        to.m_46170_(CFAddMod.AUTOMATIC_RCT_CE_COST).m_151489_(from.m_46215_(CFAddMod.AUTOMATIC_RCT_CE_COST), null);
        to.m_46170_(CFAddMod.AUTOMATIC_RCT_COOLDOWN).m_151489_(from.m_46215_(CFAddMod.AUTOMATIC_RCT_COOLDOWN), null);
    }
}
