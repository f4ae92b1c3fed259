// Stand-in for Minecraft's LivingEntity: health, hurting, and its active effects ticking down.
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;

public class LivingEntity extends Entity {
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private float health = 20.0F;

    public LivingEntity(Level level, String name) {
        super(level, name);
    }

    public float getHealth() {
        return health;
    }

    public boolean m_21023_(MobEffect effect) {
        return effects.containsKey(effect);
    }

    @Nullable
    public MobEffectInstance m_21124_(MobEffect effect) {
        return effects.get(effect);
    }

    /** A new effect is added; an old one gives way to a higher amplifier, or a longer duration at the same one. */
    public boolean m_7292_(MobEffectInstance instance) {
        MobEffectInstance old = effects.get(instance.m_19544_());
        MinecraftForge.EVENT_BUS.post(new MobEffectEvent.Added(this, instance));
        if (old != null && (instance.getAmplifier() < old.getAmplifier()
                || instance.getAmplifier() == old.getAmplifier() && instance.m_19557_() <= old.m_19557_())) {
            return false;
        }
        effects.put(instance.m_19544_(), instance);
        System.out.println(m_7755_().getString() + " has " + instance.m_19544_() + " " + (instance.getAmplifier() + 1) + " for " + instance.m_19557_() + " ticks");
        return true;
    }

    public boolean m_21195_(MobEffect effect) {
        if (effects.remove(effect) == null) return false;
        System.out.println(m_7755_().getString() + " lost " + effect);
        return true;
    }

    public boolean m_6469_(DamageSource source, float amount) {
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        MinecraftForge.EVENT_BUS.post(event);
        health -= event.getAmount();
        System.out.println(m_7755_().getString() + " took " + event.getAmount() + " " + source.type() + " damage");
        return true;
    }

    /** Each active effect ticks once; one whose time has run out is removed. */
    protected void tickEffects() {
        for (MobEffectInstance instance : List.copyOf(effects.values())) {
            // An effect removed or replaced by an earlier one this tick is skipped.
            if (effects.get(instance.m_19544_()) != instance) continue;
            if (!instance.tick(this)) m_21195_(instance.m_19544_());
        }
    }
}
