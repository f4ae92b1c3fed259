/*
 * Registers one mob effect, brain_damage, in a cfaddmod deferred register, built by
 * BrainDamageEffect's constructor. BRAIN_DAMAGE resolves to it after registration.
 */
package com.belralix.cfaddmod.init;

import com.belralix.cfaddmod.effect.BrainDamageEffect;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMobEffects {
    public static final DeferredRegister<MobEffect> MOB_EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "cfaddmod");
    public static final RegistryObject<MobEffect> BRAIN_DAMAGE = MOB_EFFECTS.register("brain_damage", BrainDamageEffect::new);
}
