package com.belralix.cfaddmod.event.handlers;

import com.belralix.cfaddmod.init.ModMobEffects;

import cursedfate.network.CursedfateModVariables;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * RCT 상태이거나 블랙 플래시 효과 중 공격하면 브레인 데미지가 풀리도록 구현.
 */
@Mod.EventBusSubscriber(modid = "cfaddmod")
public class BrainDamageCureHandler {

    // 서버에서 매 틱 RCT 상태를 체크하고 치료
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        
        Player player = event.player;
        if (player.m_9236_().f_46443_) return;
        
        if (!(player instanceof ServerPlayer serverPlayer)) return;
        
        // 1. 해당 효과가 없으면 즉시 종료
        if (!player.m_21023_(ModMobEffects.BRAIN_DAMAGE.get())) return;
        
        // 2. 플레이어 변수에서 RCT 상태 확인
        player.getCapability(CursedfateModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(vars -> {
            // RCT active 상태이면 해당 효과 제거
            if (vars.RCT) {
                // Any tick with RCT set clears the effect, whatever its remaining duration.
                player.m_21195_(ModMobEffects.BRAIN_DAMAGE.get());
            }
        });
    }
    
    // 플레이어가 다른 엔티티에게 피해를 줄 때 블랙 플래시 효과 여부를 확인
    @SubscribeEvent
    public static void onPlayerAttack(LivingHurtEvent event) {
        // 데미지를 가하는(공격을 한) 주체가 플레이어인지 확인
        if (event.getSource().m_7639_() instanceof ServerPlayer player) {
            // The black flash effect is looked up on every hit. If it is not registered, this cure
            // never triggers.
            if (player.m_9236_().f_46443_) return;
            if (!player.m_21023_(ModMobEffects.BRAIN_DAMAGE.get())) return;
            
            // 공격자가 블랙 플래시 효과를 가지고 있는지 체크
            MobEffect blackFlash = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("cursedfate", "black_flash"));
            // What counts is the attacker having black flash when the hurt event fires, not
            // anything about the target.
            if (blackFlash != null && player.m_21023_(blackFlash)) {
                // 블랙 플래시 효과를 가진 채로 타겟을 때렸으므로 BrainDamage 제거
                player.m_21195_(ModMobEffects.BRAIN_DAMAGE.get());
            }
        }
    }
}
