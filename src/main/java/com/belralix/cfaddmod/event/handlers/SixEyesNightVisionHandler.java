/*
 * Lets a player switch off Six Eyes night vision through a flag in persistent data that toggle
 * flips. While the flag is set, the tick handler strips night vision at the end of every tick from
 * players whose cursed-fate variables have SixEyes set. Whatever reapplies the effect is therefore
 * undone on the same tick. Turning it back on only clears the flag, so the effect has to come from
 * elsewhere.
 */
package com.belralix.cfaddmod.event.handlers;

import com.belralix.cfaddmod.init.ModSounds;

import cursedfate.network.CursedfateModVariables;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "cfaddmod")
public class SixEyesNightVisionHandler {
    private static final String TAG_DISABLED = "cfaddmod_six_eyes_nv_disabled";

    /**
     * Flips the disabled flag. Turning it off removes night vision at once. Turning it on
     * adds nothing back and plays the sound at the player's position, so nearby players hear it
     * too.
     */
    public static void toggle(ServerPlayer player) {
        // A missing tag reads as false, so a player who never toggled starts with night vision
        // allowed.
        boolean currentlyDisabled = player.getPersistentData().m_128471_(TAG_DISABLED);
        player.getPersistentData().m_128379_(TAG_DISABLED, !currentlyDisabled);
        
        // Branches on the value before the flip, so false here means the player just turned it
        // off.
        if (!currentlyDisabled) {
            player.m_21195_(MobEffects.f_19611_);
            player.m_5661_(Component.m_237113_("§7Six Eyes night vision §coff§7."), true);
        } else {
            player.m_5661_(Component.m_237113_("§7Six Eyes night vision §aon§7."), true);
            // Play MUGEN sound
            player.m_9236_().m_5594_(null, player.m_20183_(), ModSounds.MUGEN.get(), SoundSource.PLAYERS, 0.8f, 1.0f);
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().f_46443_) return;
        
        Player player = event.player;
        if (!(player instanceof ServerPlayer)) return;

        // The flag is checked first so the capability is read only for players who turned night
        // vision off.
        if (!player.getPersistentData().m_128471_(TAG_DISABLED)) return;

        player.getCapability(CursedfateModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(vars -> {
            // Players without SixEyes keep night vision from any source.
            if (!vars.SixEyes) return;

            if (player.m_21023_(MobEffects.f_19611_)) {
                player.m_21195_(MobEffects.f_19611_);
            }
        });
    }
}
