/*
 * When the NO_BURNOUT game rule is on in the player's level, strips the cursedfate burnout effect
 * from each server player at the end of every tick. It prints a console line for each removal.
 * Burnout from any source therefore lasts no longer than the end of the player's current tick.
 */
package com.belralix.cfaddmod.event.handlers;

import com.belralix.cfaddmod.CFAddMod;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * No Burnout Mode
 */
@Mod.EventBusSubscriber(modid = "cfaddmod")
public class BurnoutDisablerHandler {

    /**
     * This is the full id with its namespace, and it is parsed into a ResourceLocation on every
     * tick.
     */
    private static final String BURNOUT_EFFECT = "cursedfate:burnout";

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        Player player = event.player;
        if (player.m_9236_().f_46443_) return;

        if (player instanceof ServerPlayer serverPlayer) {
            // The rule is read from the player's current level, so each dimension's own value
            // applies. GameruleSyncHandler copies the Overworld value into that level.
            if (!serverPlayer.m_284548_().m_46469_().m_46207_(CFAddMod.NO_BURNOUT))
                return;

            MobEffect burnout = ForgeRegistries.MOB_EFFECTS.getValue(
                    new ResourceLocation(BURNOUT_EFFECT));
            if (burnout == null) return;

            // The effect is checked before removal, so the print fires only when something was
            // actually removed.
            if (player.m_21023_(burnout)) {
                player.m_21195_(burnout);
                System.out.println("[Dev] Burnout removed from " + player.m_7755_().getString());
            }
        }
    }
}
