/*
 * Checks the mod's effects tick by tick: commands and set lines prepare state, wait lines advance
 * server ticks, and the assertions read health, effect durations and amplifiers, player variables
 * and recorded sounds. One server tick is 1/20 s, so a 45-second effect lasts 900 ticks. Each test
 * runs on the fresh player from ModTestBase.
 */
package com.belralix.cfaddmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belralix.cfaddmod.init.ModSounds;

import java.util.List;

import net.minecraft.world.effect.MobEffects;
import org.junit.jupiter.api.Test;

class EffectsTest extends ModTestBase {
    @Test
    void keyVTurnsSixEyesNightVisionOffAndOn() throws Exception {
        // The first V press turns night vision off and removes it; night vision given again is
        // gone one tick later, and only after the second press does it stay.
        run("set SixEyes true", "/effect give Dev minecraft:night_vision 60", "press V");
        assertEquals("§7Six Eyes night vision §coff§7.", lastMessage());
        assertFalse(player.m_21023_(MobEffects.f_19611_));
        run("/effect give Dev minecraft:night_vision 60", "wait 1");
        assertFalse(player.m_21023_(MobEffects.f_19611_));
        run("press V", "/effect give Dev minecraft:night_vision 60", "wait 1");
        assertTrue(player.m_21023_(MobEffects.f_19611_));
        // Across both presses exactly one sound, MUGEN, is recorded.
        assertEquals(List.of(ModSounds.MUGEN.get()), player.m_9236_().sounds);
    }

    @Test
    void brainDamagePulsesEveryFortyTicksAndKeepsWeaknessUp() throws Exception {
        // Four seconds is 80 ticks: health drops from 20 to 19 on the first tick, stays 19 up to
        // tick 40, drops to 18 at tick 41, and the effect is gone by tick 81 while the weakness
        // effect remains.
        run("/effect give Dev cfaddmod:brain_damage 4", "wait 1");
        assertEquals(19, player.getHealth());
        assertEquals(1, player.m_21124_(MobEffects.f_19613_).getAmplifier());
        run("wait 39");
        assertEquals(19, player.getHealth());
        run("wait 1");
        assertEquals(18, player.getHealth());
        run("wait 40");
        assertFalse(has("cfaddmod:brain_damage"));
        assertTrue(player.m_21023_(MobEffects.f_19613_));
    }

    @Test
    void burnoutBringsBrainDamageOfItsDurationOnlyWithTheRuleOn() throws Exception {
        run("/effect give Dev cursedfate:burnout 30");
        assertFalse(has("cfaddmod:brain_damage"));
        // 45 seconds of Burnout gives 900 ticks of Brain Damage, but only once brainDamageEnabled
        // is true.
        run("/gamerule brainDamageEnabled true", "/effect give Dev cursedfate:burnout 45");
        assertEquals(900, instance("cfaddmod:brain_damage").m_19557_());
    }

    @Test
    void brainDamageBlocksTechniquesOffTheAllowedList() throws Exception {
        // Technique 8 is allowed and stays set; technique 20 is reset to 0 and costs the default
        // 200 CE: 500 becomes 300.
        run("/effect give Dev cfaddmod:brain_damage 30", "set CursedEnegry 500", "set AbilityToCast 8", "wait 1");
        assertEquals(8, vars.AbilityToCast);
        run("set AbilityToCast 20", "wait 1");
        assertEquals(0, vars.AbilityToCast);
        assertEquals(300, vars.CursedEnegry);
        assertEquals("§4Brain Damage prevents you from using techniques!§r §2(200 CE lost)", lastMessage());
        // Two more blocked casts take 300 to 100 and then to 0, not to -100.
        run("set AbilityToCast 20", "wait 1", "set AbilityToCast 20", "wait 1");
        assertEquals(0, vars.CursedEnegry);
    }

    @Test
    void brainDamageIsCuredByRctOrByHittingUnderBlackFlash() throws Exception {
        // A plain hit leaves Brain Damage; the same hit under black_flash clears it, and so does
        // RCT set to true within one tick.
        run("/effect give Dev cfaddmod:brain_damage 30", "attack 3");
        assertTrue(has("cfaddmod:brain_damage"));
        run("/effect give Dev cursedfate:black_flash 5", "attack 3");
        assertFalse(has("cfaddmod:brain_damage"));
        run("/effect give Dev cfaddmod:brain_damage 30", "set RCT true", "wait 1");
        assertFalse(has("cfaddmod:brain_damage"));
    }

    @Test
    void noBurnoutRuleRemovesBurnoutEachTick() throws Exception {
        run("/gamerule noBurnout true", "/effect give Dev cursedfate:burnout 30", "wait 1");
        assertFalse(has("cursedfate:burnout"));
    }

    @Test
    void jackpotClearsBurnout() throws Exception {
        run("/effect give Dev cursedfate:burnout 30", "/effect give Dev cursedfate:jack_pot 30", "wait 1");
        assertFalse(has("cursedfate:burnout"));
    }

    @Test
    void jackpotMultipliesDamageOfTechniques38To43Only() throws Exception {
        // With the multiplier at 150 percent, a 10-point hit becomes 15 only while jack_pot is on
        // and the technique is 43; technique 44 stays 10, and a multiplier of 100 leaves 10
        // unchanged.
        run("/gamerule jackpotDamageMultiplier 150", "set AbilityToCast 43");
        assertEquals(10, attack(10));
        run("/effect give Dev cursedfate:jack_pot 30");
        assertEquals(15, attack(10));
        run("set AbilityToCast 44");
        assertEquals(10, attack(10));
        run("set AbilityToCast 38", "/gamerule jackpotDamageMultiplier 100");
        assertEquals(10, attack(10));
    }

    @Test
    void trulyJackpotExtendsEachJackpotOnceTo251Seconds() throws Exception {
        // Ten seconds is 200 ticks, and one tick leaves 199 while the rule is off.
        run("/effect give Dev cursedfate:jack_pot 10", "wait 1");
        assertEquals(199, instance("cursedfate:jack_pot").m_19557_());
        run("/gamerule trulyJackpot true", "wait 1");
        // With the rule on, one tick sets the duration to 5020 ticks, 251 seconds, at amplifier 1;
        // two more ticks give 5018, so the extension is applied once and not on every tick.
        assertEquals(5020, instance("cursedfate:jack_pot").m_19557_());
        assertEquals(1, instance("cursedfate:jack_pot").getAmplifier());
        run("wait 2");
        assertEquals(5018, instance("cursedfate:jack_pot").m_19557_());
    }
}
