/*
 * Lets a player on the server toggle a meditation state that holds them still, refills cursed
 * energy each tick at a game-rule rate, and ends when they move, gain their own domain effect, or
 * reach a game-rule time limit. The meditating flag lives in the player's persistent data, which
 * isMeditating reads, while the session tick count and the last stop time sit in static maps keyed
 * by player UUID. toggleMeditation checks cooldown, footing and domain before calling
 * startMeditation. stopMeditation clears the flag and effects and stamps the stop time that the
 * next cooldown check measures from. The tick handler calls stopMeditation itself when a cancel
 * condition holds.
 */
package com.belralix.cfaddmod.event.handlers;

import com.belralix.cfaddmod.CFAddMod;

import cursedfate.network.CursedfateModVariables;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "cfaddmod")
public class MeditationHandler {
    /**
     * Ticks spent in the current session. The flag can outlive this map, so the tick handler
     * counts from 0 through getOrDefault when an entry is missing.
     */
    private static final Map<UUID, Integer> meditationTicks = new HashMap<>();
    /**
     * Game time of each player's last stop. A missing entry reads as 0, so a player who never
     * meditated passes the cooldown check unless game time is still below the cooldown.
     */
    private static final Map<UUID, Long> lastMeditationTime = new HashMap<>();
    private static final String TAG_MEDITATING = "cfaddmod_meditating";

    public static void toggleMeditation(ServerPlayer player) {
        if (isMeditating(player)) {
            stopMeditation(player);
        } else {
            // Check cooldown
            GameRules rules = player.m_284548_().m_46469_();
            // Cooldown in seconds from the game rule; a value of 0 or less skips the cooldown
            // check entirely.
            int cooldownSec = rules.m_46215_(CFAddMod.MEDITATION_COOLDOWN);
            
            if (cooldownSec > 0) {
                long lastUse = lastMeditationTime.getOrDefault(player.m_20148_(), 0L);
                long currentTime = player.m_9236_().m_46467_();
                // Both times are game ticks, and the code counts 20 ticks per second.
                if (currentTime - lastUse < cooldownSec * 20L) {
                    // Example: a 30 s cooldown is 600 ticks; stopped at 1000 and now 1300 gives
                    // 300 elapsed, so 300 ticks remain and 300/20 = 15s. Integer division rounds
                    // down, so 19 ticks left shows 0s.
                    long secondsLeft = (cooldownSec * 20L - (currentTime - lastUse)) / 20L;
                    player.m_5661_(Component.m_237113_("§cMeditation on cooldown! " + secondsLeft + "s remaining"), true);
                    return;
                }
            }

            // Check if on ground
            if (!player.m_20096_()) return;
            
            // Check for Domain Expansion
            MobEffect domain = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("cursedfate", "domain_expansion_own_domain"));
            // If the effect id isn't registered the lookup gives null and this check is skipped.
            if (domain != null && player.m_21023_(domain)) {
                player.m_5661_(Component.m_237113_("§cYou cannot meditate inside a Domain Expansion!"), true);
                return;
            }
            
            startMeditation(player);
        }
    }

    private static void startMeditation(ServerPlayer player) {
        // Starting the count at 0 makes the max-duration limit apply to this session only.
        meditationTicks.put(player.m_20148_(), 0);
        // isMeditating and the tick handler test this flag, not the map.
        player.getPersistentData().m_128379_(TAG_MEDITATING, true);
        
        // Immobilize
        player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, Integer.MAX_VALUE, 255, false, false, false));
        // Both effects last Integer.MAX_VALUE ticks with all three display flags false, so they
        // stay until stopMeditation removes them.
        player.m_7292_(new MobEffectInstance(ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("cursedfate", "ability_disable")), Integer.MAX_VALUE, 0, false, false, false));
        player.m_20334_(0.0, 0.0, 0.0);
        
        player.m_5661_(Component.m_237113_("§aMeditation started"), true);
    }

    /**
     * Takes Player rather than ServerPlayer so the tick handler can call it. It runs for every
     * stop: toggled, cancelled or timed out.
     */
    public static void stopMeditation(Player player) {
        meditationTicks.remove(player.m_20148_());
        player.getPersistentData().m_128379_(TAG_MEDITATING, false);
        
        // Remove effects
        player.m_21195_(MobEffects.f_19597_);
        player.m_21195_(ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("cursedfate", "ability_disable")));
        
        player.m_5661_(Component.m_237113_("§cMeditation stopped"), true);
        
        // Every stop, automatic ones included, records the time that toggleMeditation's cooldown
        // check measures from.
        lastMeditationTime.put(player.m_20148_(), player.m_9236_().m_46467_());
    }

    public static boolean isMeditating(Player player) {
        return player.getPersistentData().m_128471_(TAG_MEDITATING);
    }

    /**
     * With the entry gone, the next start is checked as if the player never meditated.
     */
    public static void resetCooldown(UUID playerId) {
        lastMeditationTime.remove(playerId);
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only the END phase is handled, and only when the level's f_46443_ flag is false, so each
        // player is processed once per tick.
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().f_46443_) return;
        
        Player player = event.player;
        if (!isMeditating(player)) return;

        // Check for cancellation conditions
        MobEffect domain = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("cursedfate", "domain_expansion_own_domain"));
        // The 0.01 and 0.1 thresholds let tiny residual motion through. Anything larger, or the
        // own-domain effect, ends the session before any energy is restored this tick.
        if ((domain != null && player.m_21023_(domain)) || 
            player.m_20184_().m_165925_() > 0.01 || 
            Math.abs(player.m_20184_().f_82480_) > 0.1) {
            stopMeditation(player);
            return;
        }

        // Restore CE
        player.getCapability(CursedfateModVariables.PLAYER_VARIABLES_CAPABILITY).ifPresent(vars -> {
            GameRules rules = player.m_9236_().m_46469_();
            // Per-tick restore amount taken from the game rule.
            int cePerTick = rules.m_46215_(CFAddMod.MEDITATION_CE_PER_TICK);
            
            // Inside own domain, restoration drops to 1 per tick
            MobEffect ownDomain = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("cursedfate", "domain_expansion_own_domain"));
            if (ownDomain != null && player.m_21023_(ownDomain)) {
                cePerTick = 1;
            }
            
            // Example: max 1000, current 995, rate 10 gives min(1000, 1005) = 1000, so energy
            // never rises past the max.
            vars.CursedEnegry = Math.min(vars.CursedEnegryMax, vars.CursedEnegry + cePerTick);
            // Runs on every meditating tick, so the variables are synced once per tick.
            vars.syncPlayerVariables(player);
        });
        
        // Update ticks
        int ticks = meditationTicks.getOrDefault(player.m_20148_(), 0) + 1;
        meditationTicks.put(player.m_20148_(), ticks);
        
        // Check max duration
        int maxDuration = player.m_9236_().m_46469_().m_46215_(CFAddMod.MEDITATION_MAX_DURATION) * 20;
        // Example: a rule of 60 gives 1200 ticks, and the session stops on the tick the count
        // reaches 1200. A rule of 0 or less means no limit.
        if (maxDuration > 0 && ticks >= maxDuration) {
            stopMeditation(player);
        }
    }
}
