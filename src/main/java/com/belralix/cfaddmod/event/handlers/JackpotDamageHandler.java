package com.belralix.cfaddmod.event.handlers;

import com.belralix.cfaddmod.CFAddMod;

import cursedfate.network.CursedfateModVariables;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * 잭팟 효과 중인 플레이어가 기술 38~43 사용 중에 가한 데미지에
 * JACKPOT_DAMAGE_MULTIPLIER gamerule(퍼센트) 배율을 적용.
 */
@Mod.EventBusSubscriber(modid = "cfaddmod")
public class JackpotDamageHandler {

    private static final String JACKPOT_EFFECT_ID = "cursedfate:jack_pot";

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        DamageSource source = event.getSource();

        // 공격 주체가 플레이어인지 확인
        if (!(source.m_7639_() instanceof Player player)) return;
        LivingEntity target = event.getEntity();
        // The side check uses the target's level, since the target is the entity the event belongs
        // to.
        if (target.m_9236_().f_46443_) return;

        MobEffect jackpot = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation(JACKPOT_EFFECT_ID));
        if (jackpot == null || !player.m_21023_(jackpot)) return;

        player.getCapability(CursedfateModVariables.PLAYER_VARIABLES_CAPABILITY, null)
            .ifPresent(vars -> {
                // The range 38 to 43 is inclusive and compared as a double, so fractional values
                // inside it also pass.
                double currentAbility = vars.AbilityToCast;
                
                // 기술 38~43 사용 중일 때만 배율 적용
                if (currentAbility < 38 || currentAbility > 43) return;

                // 잭팟 커스텀 데미지 계산
                GameRules rules = player.m_9236_().m_46469_();
                int multiplierPercent = rules.m_46215_(CFAddMod.JACKPOT_DAMAGE_MULTIPLIER);
                // 100 leaves damage unchanged. For example, 150 turns 10 damage into 15, and 0
                // turns it into 0.
                if (multiplierPercent == 100) return; // 조정값 없음

                // Dividing by 100.0f keeps the fraction. Integer division would turn 150 into 1.
                float multiplier = multiplierPercent / 100.0f;

                // ── 기본 데미지 배율만 적용 ──
                // This scales whatever amount the event holds when this handler runs.
                event.setAmount(event.getAmount() * multiplier);
            });
    }
}
