/*
 * Adds Brain Damage to a server player whenever the cursedfate burnout effect is applied, but only
 * while the BRAIN_DAMAGE_ENABLED game rule is on. The new effect takes burnout's duration at
 * amplifier 0, so both effects run for the same span unless one is removed early.
 */
package com.belralix.cfaddmod.event.handlers;

import com.belralix.cfaddmod.CFAddMod;
import com.belralix.cfaddmod.init.ModMobEffects;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

// Burnout 적용 시 브레인 데미지 동반 (gamerule로 켜고 끔)
@Mod.EventBusSubscriber(modid = "cfaddmod")
public class BrainDamageHandler {

    @SubscribeEvent
    public static void onEffectAdded(MobEffectEvent.Added event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (player.m_9236_().f_46443_) return;

        // Burnout is looked up by registry id on every added effect. If that effect is not
        // registered, the handler does nothing.
        MobEffect burnout = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("cursedfate", "burnout"));
        if (burnout == null) return;

        // A reference comparison is enough here because each registered effect is a single shared
        // instance.
        if (event.getEffectInstance().m_19544_() == burnout) {
            
            // gamerule가 ON일 때만 브레인 데미지 적용 (Amplifier 0)
            var gameRules = player.m_284548_().m_46469_();
            if (!gameRules.m_46207_(CFAddMod.BRAIN_DAMAGE_ENABLED)) return;

            // Burnout과 동일 지속시간(duration)으로 브레인 데미지 적용
            int duration = event.getEffectInstance().m_19557_();
            // A duration of 0 or less adds no Brain Damage.
            if (duration > 0) {
                player.m_7292_(new MobEffectInstance(
                        ModMobEffects.BRAIN_DAMAGE.get(),
                        duration,
                        0,
                        false, 
                        true,
                        true
                ));
            }
        }
    }
}
