package com.belralix.cfaddmod.event.handlers;

import com.belralix.cfaddmod.CFAddMod;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * TRULY_JACKPOT gamerule이 켜져 있으면 잭팟 지속시간을 251초로 연장.
 * 잭팟 한 번당 한 번만 연장한다.
 */
@Mod.EventBusSubscriber(modid = "cfaddmod")
public class JackpotDurationExtenderHandler {

    private static final String JACKPOT_EFFECT_ID = "cursedfate:jack_pot";
    // 목표 지속시간: 251초
    private static final int TARGET_DURATION_SECONDS = 251;
    /**
     * The command below takes seconds and the check above uses ticks: 251 s * 20 = 5020 ticks.
     */
    private static final int TARGET_DURATION_TICKS = TARGET_DURATION_SECONDS * 20; // 5020틱
    // 이미 연장된 플레이어를 식별하기 위한 태그 키
    private static final String TAG_EXTENDED = "cfaddmod_jackpot_extended";

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        Player player = event.player;
        if (player.m_9236_().f_46443_) return;

        MobEffect jackpot = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation(JACKPOT_EFFECT_ID));
        if (jackpot == null) return;

        MobEffectInstance instance = player.m_21124_(jackpot);

        // 1. 잭팟 없음 → 연장 플래그 리셋하고 종료
        if (instance == null) {
            // The flag resets whenever jackpot is absent, so each new jackpot can be extended
            // once.
            player.getPersistentData().m_128379_(TAG_EXTENDED, false);
            return;
        }

        // 2. 남은 시간이 목표보다 짧고 아직 연장 전일 때만 연장 처리
        if (instance.m_19557_() >= TARGET_DURATION_TICKS) return;
        // A jackpot already at or above 5020 ticks is left alone and does not set the flag.
        if (player.getPersistentData().m_128471_(TAG_EXTENDED)) return;

        // 3. 연장 커맨드 발동
        if (player instanceof ServerPlayer serverPlayer) {
            // With the rule off, the flag stays false, so turning the rule on mid-jackpot still
            // extends the running one.
            if (!serverPlayer.m_284548_().m_46469_().m_46207_(CFAddMod.TRULY_JACKPOT)) return;

            // 권한 4, 출력 없는 소스로 /effect give 커맨드를 서버에서 직접 실행
            var source = serverPlayer.m_20194_().m_129893_()
                    .m_81325_(4)
                    .m_81324_();

            // The player is targeted by name in the command text. Amplifier 1 is always used,
            // whatever the original amplifier was.
            String command = "effect give " + serverPlayer.m_7755_().getString()
                    + " " + JACKPOT_EFFECT_ID
                    + " " + TARGET_DURATION_SECONDS
                    + " 1 true";

            // The flag is set whatever the command's result, so a failed command is not retried
            // during this jackpot.
            serverPlayer.m_20194_().m_129892_().m_230957_(source, command);

            // 플래그 설정: 이번 잭팟 세션에서 연장 완료
            player.getPersistentData().m_128379_(TAG_EXTENDED, true);
        }
    }
}
