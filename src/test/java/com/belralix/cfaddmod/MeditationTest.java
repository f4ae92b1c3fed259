/*
 * Tests meditation through the Z key, with meditating() true while the MobEffects.f_19597_ effect
 * and ability_disable are both on. Default rules apply: 2 CE per tick, 10 s at most, 15 s
 * cooldown.
 */
package com.belralix.cfaddmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.world.effect.MobEffects;
import org.junit.jupiter.api.Test;

class MeditationTest extends ModTestBase {
    boolean meditating() {
        return player.m_21023_(MobEffects.f_19597_) && has("cursedfate:ability_disable");
    }

    @Test
    void keyZStartsMeditationThatRestoresEnergyUpToTheMaximumAndStopsOnZAgain() throws Exception {
        // At amplifier 255, energy goes from 70 to 80 after 5 ticks at 2 per tick, and 30 more
        // ticks stop it at the maximum of 100.
        run("set CursedEnegryMax 100", "set CursedEnegry 70", "press Z");
        assertEquals(255, player.m_21124_(MobEffects.f_19597_).getAmplifier());
        assertTrue(meditating());
        run("wait 5");
        assertEquals(80, vars.CursedEnegry);
        run("wait 30");
        assertEquals(100, vars.CursedEnegry);
        run("press Z");
        assertFalse(meditating());
        assertEquals("§cMeditation stopped", lastMessage());
    }

    @Test
    void meditationIsRefusedOnCooldownOffTheGroundAndInTheOwnDomain() throws Exception {
        // Starting and stopping begins the 15 s cooldown; 100 ticks, 5 s, later, 10 s remain.
        run("press Z", "press Z", "wait 100", "press Z");
        assertEquals("§cMeditation on cooldown! 10s remaining", lastMessage());
        run("/cfaddmod resetCooldowns", "/effect give Dev cursedfate:domain_expansion_own_domain 30", "press Z");
        assertEquals("§cYou cannot meditate inside a Domain Expansion!", lastMessage());
        player.setOnGround(false);
        run("/cfaddmod resetCooldowns", "press Z");
        assertFalse(meditating());
    }

    @Test
    void meditationStopsOnMovingAndAtTheMaxDuration() throws Exception {
        run("press Z", "wait 1");
        // Any motion stops meditation on the next tick.
        player.m_20334_(0.2, 0, 0);
        run("wait 1");
        assertFalse(meditating());
        // A limit of 1 s is 20 ticks: still on after 19 and off at 20.
        run("/cfaddmod resetCooldowns", "/gamerule meditationMaxDuration 1", "press Z", "wait 19");
        assertTrue(meditating());
        run("wait 1");
        assertFalse(meditating());
    }
}
