/*
 * Exercises the H key with each accessory: equip sets RCT, Cursed Energy and the accessory slot,
 * run lines press keys and give effects, and the assertions read effects, CursedEnegry, Focus, the
 * last message and the sounds recorded on the player's level. Costs and cooldowns come from the
 * default gamerules (200 CE and 2 s for the healer, 1000 CE, 1 Focus and 5 s for the automatic
 * RCT) unless a test changes them. Each test starts from the fresh player built by ModTestBase.
 */
package com.belralix.cfaddmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belralix.cfaddmod.init.ModSounds;

import java.util.List;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffects;
import org.junit.jupiter.api.Test;

class HealBurnoutTest extends ModTestBase {
    void equip(String accessory, int cursedEnergy) throws Exception {
        run("set RCTUnlocked true", "set CursedEnegry " + cursedEnergy, "set CursedAccessories cfaddmod:" + accessory);
    }

    /**
     * The level's recorded sounds, in the order they played.
     */
    List<SoundEvent> sounds() {
        return player.m_9236_().sounds;
    }

    @Test
    void keyHWithTheBurnoutHealerHealsBurnoutForCursedEnergy() throws Exception {
        // 500 CE less the default 200 leaves 300; the effect read through MobEffects.f_19597_ has
        // amplifier 5, and LimitLess with quotes on adds NAH_ID_WIN after f_12644_.
        equip("burnout_healer_accessory", 500);
        run("/gamerule burnoutQuotes true", "set Technique LimitLess", "/effect give Dev cursedfate:burnout 30", "press H");
        assertFalse(has("cursedfate:burnout"));
        assertEquals(300, vars.CursedEnegry);
        assertEquals(5, player.m_21124_(MobEffects.f_19597_).getAmplifier());
        assertEquals(List.of(SoundEvents.f_12644_, ModSounds.NAH_ID_WIN.get()), sounds());
    }

    @Test
    void keyHWithTheAutomaticRctHealsBurnoutAndBrainDamageForCursedEnergyAndFocus() throws Exception {
        // 1500 CE less 1000 leaves 500 and Focus drops from 3 to 2; both effects are cleared by
        // one press, and only f_11736_ plays.
        equip("automatic_rct_accessory", 1500);
        run("set Focus 3", "/effect give Dev cursedfate:burnout 30", "/effect give Dev cfaddmod:brain_damage 30", "press H");
        assertFalse(has("cursedfate:burnout"));
        assertFalse(has("cfaddmod:brain_damage"));
        assertEquals(500, vars.CursedEnegry);
        assertEquals(2, vars.Focus);
        assertEquals(List.of(SoundEvents.f_11736_), sounds());
    }

    @Test
    void burnoutHealerRefusesWithoutRctOrAccessoryOrUnderBlockingEffects() throws Exception {
        // The checks come in this order: RCT unlocked, accessory equipped, uv_02_run, then stun;
        // none of the refusals touches Burnout or the 500 CE.
        run("/effect give Dev cursedfate:burnout 30", "press H");
        assertEquals("§cYou haven't unlocked RCT yet!", lastMessage());
        run("set RCTUnlocked true", "set CursedEnegry 500", "press H");
        assertEquals("§cYou need Burnout Healer Accessory equipped to use this!", lastMessage());
        run("set CursedAccessories cfaddmod:burnout_healer_accessory", "/effect give Dev cursedfate:uv_02_run 1", "press H");
        assertEquals("§cYou cannot heal Burnout while under this effect!", lastMessage());
        // Waiting 20 ticks lets the one-second uv_02_run run out, so the stun check is the one
        // reached.
        run("wait 20", "/effect give Dev cursedfate:movement_stun 1", "press H");
        assertEquals("§cYou cannot heal Burnout while stunned!", lastMessage());
        assertTrue(has("cursedfate:burnout"));
        assertEquals(500, vars.CursedEnegry);
    }

    @Test
    void burnoutHealerChargesNothingWithoutBurnoutOrEnoughEnergyAndWaitsOutItsCooldown() throws Exception {
        equip("burnout_healer_accessory", 150);
        // Having no Burnout is reported before the cost is checked, even with only 150 CE.
        run("press H");
        assertEquals("§eYou don't have Burnout effect!", lastMessage());
        run("/effect give Dev cursedfate:burnout 30", "press H");
        assertEquals("§cNot enough Cursed Energy (need 200)!", lastMessage());
        // The cooldown is 40 ticks; ten ticks after the heal 30 are left, shown as 1s, and the
        // refused press leaves CE at 300.
        run("set CursedEnegry 500", "press H", "/effect give Dev cursedfate:burnout 30", "wait 10", "press H");
        assertEquals("§cOn cooldown! 1s remaining", lastMessage());
        assertEquals(300, vars.CursedEnegry);
        // After 40 ticks in all the cooldown is over and the press heals.
        run("wait 30", "press H");
        assertFalse(has("cursedfate:burnout"));
    }

    @Test
    void quoteFollowsTheTechniqueAndNoneWithQuotesOff() throws Exception {
        equip("burnout_healer_accessory", 5000);
        // A cooldown of 0 lets five heals run back to back.
        run("/gamerule burnoutQuotes true", "/gamerule burnoutHealerCooldown 0");
        for (String technique : new String[] {"Calamitous", "Shrine", "Vessel", "Copy", "Nothing"}) {
            run("set Technique " + technique, "/effect give Dev cursedfate:burnout 30", "press H");
        }
        run("/gamerule burnoutQuotes false", "set Technique Shrine", "/effect give Dev cursedfate:burnout 30", "press H");
        // f_12644_ is filtered out so only quotes are compared: Calamitous, Shrine, Vessel and
        // Copy give one quote each, Nothing gives none, and Shrine with quotes off gives none.
        assertEquals(List.of(ModSounds.HEIAN_QUOTE.get(), ModSounds.SHRINE_QUOTE.get(), ModSounds.VESSEL_QUOTE.get(),
                ModSounds.YUTA_QUOTE.get()), sounds().stream().filter(sound -> sound != SoundEvents.f_12644_).toList());
    }

    @Test
    void automaticRctRefusesWithNothingToHealOnCooldownOrShortOfEnergyOrFocus() throws Exception {
        // With nothing to heal, that message comes before any CE or Focus check.
        equip("automatic_rct_accessory", 500);
        run("set Focus 1", "press H");
        assertEquals("§eNo Burnout or Brain Damage to heal.", lastMessage());
        run("/effect give Dev cfaddmod:brain_damage 30", "press H");
        assertEquals("§cNot enough Cursed Energy (need 1000)!", lastMessage());
        run("set CursedEnegry 2500", "set Focus 0", "press H");
        assertEquals("§cNot enough Focus Tokens! Need 1.", lastMessage());
        // Ten ticks after the heal, 70 of the 100 cooldown ticks remain, shown as 3s, and the
        // refused press leaves 1500 CE and 1 Focus.
        run("set Focus 2", "press H", "/effect give Dev cfaddmod:brain_damage 30", "wait 30", "press H");
        assertEquals("§cAutomatic RCT on cooldown! 3s remaining", lastMessage());
        assertEquals(1500, vars.CursedEnegry);
        assertEquals(1, vars.Focus);
    }
}
