/*
 * Drives the /cfaddmod commands and the gamerule syncing through Main.run as the player Dev, then
 * checks effects, persistent data, each level's rules and the last chat message. Each test starts
 * from the fresh server and player built by ModTestBase. asPermission sends a command at a chosen
 * permission level and returns the dispatcher's result, and the tests expect 0 where a command is
 * refused.
 */
package com.belralix.cfaddmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.LevelEvent;
import org.junit.jupiter.api.Test;

class CommandsTest extends ModTestBase {
    /**
     * The player's command source passes through m_81325_(level) before the command runs, so the
     * same command can be tried at several levels.
     */
    int asPermission(int level, String command) {
        MinecraftServer server = player.m_20194_();
        return server.m_129892_().m_230957_(player.createCommandSourceStack().m_81325_(level), command);
    }

    GameRules rules(String level) {
        return player.m_20194_().getLevel(level).m_46469_();
    }

    @Test
    void healBurnoutRemovesItOrSaysThereIsNone() throws Exception {
        run("/effect give Dev cursedfate:burnout 30", "/cfaddmod healBurnout Dev");
        assertFalse(has("cursedfate:burnout"));
        assertEquals("§aBurnout healed for Dev", lastMessage());
        // With no player named, the command acts on the sender, Dev, whose Burnout is already
        // gone.
        run("/cfaddmod healBurnout");
        assertEquals("§eDev doesn't have Burnout.", lastMessage());
    }

    @Test
    void resetCooldownsClearsAllThreeCooldowns() throws Exception {
        // Builds all three cooldowns: H heals Burnout with the healer equipped, and Z twice starts
        // and stops meditation; the persistent flag is set by hand.
        run("set RCTUnlocked true", "set CursedEnegry 1000", "set CursedAccessories cfaddmod:burnout_healer_accessory",
                "/effect give Dev cursedfate:burnout 30", "press H", "press Z", "press Z");
        player.getPersistentData().m_128379_("cfaddmod_jackpot_extended", true);
        // After the reset, H heals at once and Z starts meditation again, which only passes if
        // both cooldowns were cleared.
        run("/cfaddmod resetCooldowns", "/effect give Dev cursedfate:burnout 30", "press H");
        assertFalse(has("cursedfate:burnout"));
        assertFalse(player.getPersistentData().m_128471_("cfaddmod_jackpot_extended"));
        run("press Z");
        assertEquals("§aMeditation started", lastMessage());
    }

    @Test
    void syncGamerulesCopiesTheRulesToTheOtherLevels() throws Exception {
        run("/gamerule noBurnout true", "/gamerule meditationCooldown 3", "/gamerule brainDamageEnabled true",
                "/gamerule automaticRCTCECost 0", "/cfaddmod syncgamerules");
        // Exactly two levels, the Nether and the End, receive the rules.
        assertEquals("§aGamerules synced from Overworld to 2 world(s).", lastMessage());
        for (String level : new String[] {"the_nether", "the_end"}) {
            assertTrue(rules(level).m_46207_(CFAddMod.NO_BURNOUT));
            assertEquals(3, rules(level).m_46215_(CFAddMod.MEDITATION_COOLDOWN));
            assertTrue(rules(level).m_46207_(CFAddMod.BRAIN_DAMAGE_ENABLED));
            assertEquals(0, rules(level).m_46215_(CFAddMod.AUTOMATIC_RCT_CE_COST));
        }
    }

    @Test
    void rulesFollowTheOverworldOnLevelLoadAndDimensionChange() throws Exception {
        // Rules changed in the overworld must hold in the Nether after the move, and the Burnout
        // given there must bring Brain Damage under the copied brainDamageEnabled.
        run("/gamerule trulyJackpot true", "/gamerule brainDamageEnabled true", "/gamerule brainDamageCECost 50",
                "/gamerule automaticRCTCECost 0", "goto the_nether", "/effect give Dev cursedfate:burnout 30");
        assertTrue(rules("the_nether").m_46207_(CFAddMod.TRULY_JACKPOT));
        assertTrue(has("cfaddmod:brain_damage"));
        assertEquals(50, rules("the_nether").m_46215_(CFAddMod.BRAIN_DAMAGE_CE_COST));
        assertEquals(0, rules("the_nether").m_46215_(CFAddMod.AUTOMATIC_RCT_CE_COST));
        run("goto overworld", "/gamerule jackpotDamageMultiplier 250");
        ServerLevel end = player.m_20194_().getLevel("the_end");
        // Posting a load event for the End alone must copy the overworld's new multiplier, 250,
        // into it.
        MinecraftForge.EVENT_BUS.post(new LevelEvent.Load(end));
        assertEquals(250, end.m_46469_().m_46215_(CFAddMod.JACKPOT_DAMAGE_MULTIPLIER));
    }

    @Test
    void commandsAreRefusedBelowTheirPermissionAndForUnknownPlayers() throws Exception {
        run("/effect give Dev cursedfate:burnout 30");
        // Level 1 is too low for healBurnout and level 3 too low for syncgamerules; Brigadier then
        // reports the command as unknown and Burnout stays.
        assertEquals(0, asPermission(1, "/cfaddmod healBurnout"));
        assertEquals(0, asPermission(3, "/cfaddmod syncgamerules"));
        assertTrue(lastMessage().startsWith("Unknown or incomplete command"));
        assertTrue(has("cursedfate:burnout"));
        run("/cfaddmod resetCooldowns Nobody");
        assertEquals("No player was found", lastMessage());
        MinecraftServer server = player.m_20194_();
        // The server's own source, not a player, runs healBurnout with no target and gets 0,
        // leaving Burnout on Dev.
        assertEquals(0, server.m_129892_().m_230957_(server.m_129893_(), "cfaddmod healBurnout"));
        assertTrue(has("cursedfate:burnout"));
    }
}
