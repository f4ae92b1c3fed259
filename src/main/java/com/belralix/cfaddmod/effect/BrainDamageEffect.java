package com.belralix.cfaddmod.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;

/**
 * 브레인 데미지: 40틱마다 마법 피해를 주고 디버프를 유지한다.
 */
public class BrainDamageEffect extends MobEffect {
    public BrainDamageEffect() {
        super(MobEffectCategory.HARMFUL, 0x4B0082);
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        // amplifier와 무관하게 고정 피해 1.0
        entity.m_6469_(entity.m_269291_().m_269264_(), 1.0F);

        // 디버프가 없거나 남은 시간이 40틱 미만이면 갱신
        var debuff = entity.m_21124_(MobEffects.f_19613_);
        // Refresh only when under 40 ticks remain. Pulses come 40 ticks apart, so the 100-tick
        // debuff is renewed at most every other pulse and never runs out between pulses.
        if (debuff == null || debuff.m_19557_() < 40) {
            entity.m_7292_(new MobEffectInstance(
                    MobEffects.f_19613_,
                    100, // 5초
                    1,   // 레벨 II
                    false, false, false
            ));
        }
    }

    /**
     * 남은 지속시간이 40의 배수일 때만 효과 틱 실행
     */
    @Override
    public boolean m_6584_(int duration, int amplifier) {
        // For example, a 200-tick effect pulses at 200, 160, 120, 80 and 40 ticks remaining.
        return duration % 40 == 0;
    }
}
