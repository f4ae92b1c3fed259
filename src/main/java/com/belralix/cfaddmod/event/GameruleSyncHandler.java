package com.belralix.cfaddmod.event;

import com.belralix.cfaddmod.CFAddMod;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * 차원 간 게임룰 동기화
 *
 *   - LevelEvent.Load: Overworld가 아닌 차원이 로드되면 Overworld 설정을 복사.
 *   - PlayerChangedDimensionEvent: 유저가 차원을 이동하면 목적지 차원에 Overworld 설정을 복사.
 *
 * Overworld를 기준 값으로 사용.
 */
@Mod.EventBusSubscriber(modid = "cfaddmod")
public class GameruleSyncHandler {

	// === 차원 로드 ===

	/**
	 * 차원이 로드될 때 Overworld 게임룰을 복사.
	 * Overworld가 아직 로드되지 않은 경우 건너뜀.
	 */
	@SubscribeEvent
	public static void onWorldLoad(LevelEvent.Load event) {
		// Client levels are ignored. The overworld is the source, so it is never copied onto
		// itself.
		if (!(event.getLevel() instanceof ServerLevel serverLevel)) return;
		if (serverLevel.m_46472_() == Level.f_46428_) return;

		MinecraftServer server = serverLevel.m_7654_();
		ServerLevel overworld = server.m_129783_();
		// If no overworld is available yet, this dimension keeps its own values until a player
		// moves into it.
		if (overworld == null) return;

		syncRules(overworld.m_46469_(), serverLevel.m_46469_());
	}

	// === 차원 이동 ===

	/**
	 * 유저가 차원을 이동할 때 목적지 차원을 Overworld 값으로 맞춤.
	 */
	@SubscribeEvent
	public static void onPlayerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
		if (!(event.getEntity() instanceof ServerPlayer player)) return;

		// The player's current level is taken as the destination of the move.
		ServerLevel targetLevel = player.m_284548_();

		ServerLevel overworld = player.m_20194_().m_129783_();
		// 목적지 차원이 Overworld인 경우 건너뜀
		if (targetLevel == overworld) return;

		syncRules(overworld.m_46469_(), targetLevel.m_46469_());
	}

	/**
	 * 이 모드의 게임룰 값만 원본에서 대상으로 복사.
	 */
	private static void syncRules(GameRules source, GameRules target) {
		// BooleanValue 동기화
		copyBooleanRule(source, target, CFAddMod.TRULY_JACKPOT);
		// Only the keys listed here are copied. A new rule of this mod must be added here too, or
		// dimensions will keep their own value for it.
		copyBooleanRule(source, target, CFAddMod.NO_BURNOUT);
		copyBooleanRule(source, target, CFAddMod.BURNOUT_QUOTES);
		copyBooleanRule(source, target, CFAddMod.BRAIN_DAMAGE_ENABLED);

		// IntegerValue 동기화
		copyIntRule(source, target, CFAddMod.BURNOUT_HEALER_CE_COST);
		copyIntRule(source, target, CFAddMod.BURNOUT_HEALER_COOLDOWN);
		copyIntRule(source, target, CFAddMod.JACKPOT_DAMAGE_MULTIPLIER);
		copyIntRule(source, target, CFAddMod.MEDITATION_CE_PER_TICK);
		copyIntRule(source, target, CFAddMod.MEDITATION_MAX_DURATION);
		copyIntRule(source, target, CFAddMod.MEDITATION_COOLDOWN);
		copyIntRule(source, target, CFAddMod.BRAIN_DAMAGE_CE_COST);
		copyIntRule(source, target, CFAddMod.AUTOMATIC_RCT_FOCUS_COST);
		copyIntRule(source, target, CFAddMod.AUTOMATIC_RCT_CE_COST);
		copyIntRule(source, target, CFAddMod.AUTOMATIC_RCT_COOLDOWN);
	}

	/**
	 * The target value is overwritten every time, so a change made directly in a non-overworld
	 * dimension is lost on its next sync.
	 */
	private static void copyBooleanRule(
			GameRules source,
			GameRules target,
			GameRules.Key<GameRules.BooleanValue> key
	) {
		target.m_46170_(key).m_46246_(
				source.m_46207_(key),
				null
		);
	}

	private static void copyIntRule(
			GameRules source,
			GameRules target,
			GameRules.Key<GameRules.IntegerValue> key
	) {
		target.m_46170_(key).m_151489_(
				source.m_46215_(key),
				null
		);
	}
}
