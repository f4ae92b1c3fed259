/*
 * Cancels a disallowed technique on each server tick while the player has Brain Damage, then
 * charges cursed energy and shows a notice. The player-variables capability holds both the
 * requested technique and the energy. Both are changed in place and pushed back with
 * syncPlayerVariables.
 */
package com.belralix.cfaddmod.event.handlers;

import com.belralix.cfaddmod.CFAddMod;
import com.belralix.cfaddmod.init.ModMobEffects;

import cursedfate.network.CursedfateModVariables;

import java.util.Set;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * 브레인 데미지 상태에서 허용되지 않은 기술 발동 시:
 * - 즉시 기술 중단 (AbilityToCast = 0)
 * - 저주 에너지를 gamerule 값만큼 소모 (0 미만으로 내려가지 않음).
 */
@Mod.EventBusSubscriber(modid = "cfaddmod")
public class BrainDamageAbilityBlocker {

    // 막지 않고 통과시킬 기술 ID
    private static final Set<Integer> ALLOWED_ABILITIES = Set.of(
            8, 9, 10, 11, 12, 13, 15, 16, 17, 18
    );

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only the END phase is handled, so the check runs once per player tick, after that tick's
        // other updates.
        if (event.phase != TickEvent.Phase.END) return;

        Player player = event.player;
        if (player.m_9236_().f_46443_) return;
        if (!player.m_21023_(ModMobEffects.BRAIN_DAMAGE.get())) return;

        player.getCapability(CursedfateModVariables.PLAYER_VARIABLES_CAPABILITY)
                .ifPresent(vars -> {
                    // The double is truncated, so 8.7 becomes 8 and passes as allowed. A value of
                    // 0 or below means nothing is being cast, so nothing is blocked.
                    int currentAbility = (int) vars.AbilityToCast;

                    // 허용 목록에 없는 기술(AbilityToCast)이 들어오면 강제로 0으로 만듦
                    if (currentAbility > 0 && !ALLOWED_ABILITIES.contains(currentAbility)) {
                        
                        // 스킬 취소
                        vars.AbilityToCast = 0.0;
                        // The cancelled technique is synced at once, so it reaches the client even
                        // when the energy penalty below is skipped.
                        vars.syncPlayerVariables(player);

                        // 저주 에너지 페널티 (Gamerule 연동)
                        GameRules rules = player.m_9236_().m_46469_();
                        int ceCost = rules.m_46215_(CFAddMod.BRAIN_DAMAGE_CE_COST);
                        // A cost of 0 or less skips the penalty, but the message below still shows
                        // that number.
                        if (ceCost > 0) {
                            // Energy is clamped at zero: with 30 energy and a cost of 50, the
                            // result is 0, not -20.
                            vars.CursedEnegry = Math.max(0.0, vars.CursedEnegry - ceCost);
                            vars.syncPlayerVariables(player);
                        }

                        // 차단 메시지 전송
                        if (player instanceof ServerPlayer sp) {
                            sp.m_5661_(
                                    Component.m_237113_(
                                            "§4Brain Damage prevents you from using techniques!§r §2(" + ceCost + " CE lost)"
                                    ),
                                    true
                            );
                        }
                    }
                });
    }
}
