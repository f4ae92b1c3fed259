/*
 * Removes burnout from a player on the server side whenever they hold both the cursedfate jackpot
 * and burnout effects, checked at the end of each player tick. Unlike the NO_BURNOUT handler, no
 * game rule gates this, and the player does not need to be a ServerPlayer.
 */
package com.belralix.cfaddmod.event.handlers;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Jackpot 효과 중에는 Burnout을 제거한다.
 */
@Mod.EventBusSubscriber(modid = "cfaddmod")
public class BurnoutRemovalHandler {

    private static final String JACKPOT_EFFECT = "cursedfate:jack_pot";
    private static final String BURNOUT_EFFECT = "cursedfate:burnout";

    /**
     * 매 틱마다 플레이어 체크
     */
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        Player player = event.player;
        if (player.m_9236_().f_46443_) return;

        // Both effects are resolved from the registry on every tick. If either id is unregistered,
        // nothing is removed.
        MobEffect jackpotEffect = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation(JACKPOT_EFFECT));
        MobEffect burnoutEffect = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation(BURNOUT_EFFECT));

        if (jackpotEffect == null || burnoutEffect == null) return;

        // 잭팟이랑 번아웃이 둘 다 있는 경우 번아웃 제거
        if (player.m_21023_(jackpotEffect) && player.m_21023_(burnoutEffect)) {
            // Jackpot stays in place and only burnout is removed. The console line below records
            // the player's name.
            player.m_21195_(burnoutEffect);
            System.out.println("[Dev] (?) Burnout was deleted " + player.m_7755_().getString());
        }
    }

}
