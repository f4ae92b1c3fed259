/*
 * Handles a payload-less network message that cures afflictions using the sender's Cursed Fate
 * capability variables. The handler queues its work, reads the capability, and runs a chain of
 * early-return checks: RCT must be unlocked, and the player must not have the blocking effects or
 * the stun. It then branches on the item in the cursed accessory slot. An AutomaticRCTAccessory
 * spends Cursed Energy and Focus to clear Burnout and Brain Damage, while a BurnoutHealerAccessory
 * spends only Cursed Energy to clear Burnout. Each branch keeps its own cooldown as a level-time
 * stamp in the player's persistent NBT, and costs and cooldown lengths come from game rules.
 */
package com.belralix.cfaddmod.network;

import com.belralix.cfaddmod.CFAddMod;
import com.belralix.cfaddmod.init.ModMobEffects;
import com.belralix.cfaddmod.init.ModSounds;
import com.belralix.cfaddmod.item.AutomaticRCTAccessory;
import com.belralix.cfaddmod.item.BurnoutHealerAccessory;

import cursedfate.network.CursedfateModVariables;

import java.util.function.Supplier;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class HealBurnoutPacket {
    
    // NBT теги для кулдаунов
    private static final String TAG_LAST_USE = "cfaddmod_last_burnout_heal";
    /**
     * Kept apart from TAG_LAST_USE so the Automatic RCT cooldown and the Burnout Healer cooldown
     * run independently of each other.
     */
    private static final String TAG_LAST_AUTO_RCT = "cfaddmod_last_auto_rct";
    
    /**
     * The message carries no fields; receiving it is the whole request.
     */
    public HealBurnoutPacket() {
    }

    /**
     * Reads nothing, matching encode, which writes nothing.
     */
    public HealBurnoutPacket(FriendlyByteBuf buffer) {
    }

    public void encode(FriendlyByteBuf buffer) {
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        // Player and world changes happen inside enqueueWork so they run on the main server thread
        // rather than the network thread.
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            // Only messages sent from a client have a sender; without one the work ends with no
            // effect.
            if (player == null) return;

            // If the player has no such capability, nothing happens and no message is shown.
            player.getCapability(CursedfateModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(vars -> {
                // The item in this single slot decides which healing branch runs below.
                ItemStack accessory = vars.CursedAccessories;
                
                // Every cost and cooldown length below is read from these rules, so each world can
                // tune them.
                GameRules gameRules = player.m_284548_().m_46469_();

                // Проверка на разблокировку RCT
                if (!vars.RCTUnlocked) {
                     player.m_5661_(
                        Component.m_237113_("§cYou haven't unlocked RCT yet!"), 
                        true
                    );
                    return;
                }

                // Проверка блокировки от эффектов UV-02 и Соул Дмг
                MobEffect uv02run = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("cursedfate", "uv_02_run"));
                // Effects are looked up by id on each call; a lookup that yields null counts as
                // the player not having that effect, so the check passes.
                MobEffect soulDamaged = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("cursedfate", "soul_damaged"));

                if ((uv02run != null && player.m_21023_(uv02run)) || (soulDamaged != null && player.m_21023_(soulDamaged))) {
                    player.m_5661_(
                        Component.m_237113_("§cYou cannot heal Burnout while under this effect!"), 
                        true
                    );
                    return;
                }

                // Проверка на стан движения
                MobEffect movementStun = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("cursedfate", "movement_stun"));
                if (movementStun != null && player.m_21023_(movementStun)) {
                    player.m_5661_(
                        Component.m_237113_("§cYou cannot heal Burnout while stunned!"), 
                        true
                    );
                    return;
                }

                // Получаем эффекты
                MobEffect burnout = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("cursedfate", "burnout"));
                boolean hasBurnout = burnout != null && player.m_21023_(burnout);
                // Brain Damage comes from this mod's own registry object, so it is used without a
                // null check.
                boolean hasBrainDamage = player.m_21023_(ModMobEffects.BRAIN_DAMAGE.get());

                // Логика для Автоматической RCT
                if (accessory.m_41720_() instanceof AutomaticRCTAccessory) {
                    // Rejecting here, before the cooldown and cost checks, means nothing is spent
                    // when there is nothing to cure.
                    if (!hasBurnout && !hasBrainDamage) {
                        player.m_5661_(
                            Component.m_237113_("§eNo Burnout or Brain Damage to heal."), 
                            true
                        );
                        return;
                    }

                    // Проверка кулдауна
                    int autoCooldownSec = gameRules.m_46215_(CFAddMod.AUTOMATIC_RCT_COOLDOWN);
                    // Seconds become ticks at 20 per second, e.g. 30 s gives 600 ticks; a rule of
                    // zero or less turns the cooldown off and no stamp is written.
                    int autoCooldownTicks = autoCooldownSec * 20;

                    if (autoCooldownTicks > 0) {
                        long lastAutoUse = player.getPersistentData().m_128454_(TAG_LAST_AUTO_RCT);
                        long currentTime = player.m_9236_().m_46467_();

                        // Example: time 1000, stamp 700 and cooldown 600 give 300 < 600, so it is
                        // blocked with (600 - 300) / 20 = 15 s left; the integer division rounds
                        // down, so the last partial second shows as 0s.
                        if (currentTime - lastAutoUse < autoCooldownTicks) {
                            long secondsLeft = (autoCooldownTicks - (currentTime - lastAutoUse)) / 20;
                            player.m_5661_(
                                Component.m_237113_("§cAutomatic RCT on cooldown! " + secondsLeft + "s remaining"), 
                                true
                            );
                            return;
                        }
                    }

                    // Проверка стоимости (CE + Focus)
                    int autoCeCost = gameRules.m_46215_(CFAddMod.AUTOMATIC_RCT_CE_COST);
                    if (vars.CursedEnegry < autoCeCost) {
                        player.m_5661_(
                            Component.m_237113_("§cNot enough Cursed Energy (need " + autoCeCost + ")!"), 
                            true
                        );
                        return;
                    }

                    int focusCost = gameRules.m_46215_(CFAddMod.AUTOMATIC_RCT_FOCUS_COST);
                    if (vars.Focus < focusCost) {
                        player.m_5661_(
                            Component.m_237113_("§cNot enough Focus Tokens! Need " + focusCost + "."), 
                            true
                        );
                        return;
                    }

                    // Тратим ресурсы
                    vars.CursedEnegry -= autoCeCost;
                    vars.Focus -= focusCost;
                    // Both costs are taken first and then pushed out with a single sync.
                    vars.syncPlayerVariables(player);

                    // Лечим все
                    if (hasBurnout) player.m_21195_(burnout);
                    if (hasBrainDamage) player.m_21195_(ModMobEffects.BRAIN_DAMAGE.get());

                    // Сохраняем время использования автоматической РСТ
                    if (autoCooldownTicks > 0) {
                        // The stamp is written only after a successful heal and only while the
                        // cooldown is on.
                        player.getPersistentData().m_128356_(TAG_LAST_AUTO_RCT, player.m_9236_().m_46467_());
                    }

                    player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_11736_, 
                        SoundSource.PLAYERS, 0.8f, 1.5f);

                    // Частицы
                    if (player.m_9236_() instanceof ServerLevel serverLevel) {
                        Vec3 pos = player.m_20182_();
                        for (int i = 0; i < 20; i++) {
                            double ox = (player.m_217043_().m_188500_() - 0.5) * 2;
                            double oy = player.m_217043_().m_188500_() * 2;
                            double oz = (player.m_217043_().m_188500_() - 0.5) * 2;
                            serverLevel.m_8767_(ParticleTypes.f_123750_, 
                                pos.f_82479_ + ox, pos.f_82480_ + oy, pos.f_82481_ + oz, 
                                1, 0, 0, 0, 0.1);
                        }
                    }

                    // The remaining Focus is read after the deduction and cast to int, which drops
                    // any fraction.
                    player.m_5661_(
                        Component.m_237113_("§aAutomatic RCT healed your afflictions! Focus remaining: " + (int)vars.Focus), 
                        true
                    );
                    return;
                }
                
                // Стандартная логика для BurnoutHealerAccessory
                if (!(accessory.m_41720_() instanceof BurnoutHealerAccessory)) {
                    player.m_5661_(
                        Component.m_237113_("§cYou need Burnout Healer Accessory equipped to use this!"), 
                        true);
                    return;
                }

                // This branch cures only Burnout; Brain Damage is left untouched.
                if (!hasBurnout) {
                    player.m_5661_(
                        Component.m_237113_("§eYou don't have Burnout effect!"), 
                        true
                    );
                    return;
                }

                // Проверка Cursed Energy
                int ceCost = gameRules.m_46215_(CFAddMod.BURNOUT_HEALER_CE_COST);
                if (vars.CursedEnegry < ceCost) {
                    player.m_5661_(
                        Component.m_237113_("§cNot enough Cursed Energy (need " + ceCost + ")!"), 
                        true
                    );
                    return;
                }

                // Проверка кулдауна
                int cooldownSeconds = gameRules.m_46215_(CFAddMod.BURNOUT_HEALER_COOLDOWN);
                int cooldownTicks = cooldownSeconds * 20;
                
                if (cooldownTicks > 0) {
                    long lastUse = player.getPersistentData().m_128454_(TAG_LAST_USE);
                    long currentTime = player.m_9236_().m_46467_();
                    
                    // Example: time 2400, stamp 2000 and cooldown 1200 give 400 < 1200, so it is
                    // blocked with (1200 - 400) / 20 = 40 s left.
                    if (currentTime - lastUse < cooldownTicks) {
                        long secondsLeft = (cooldownTicks - (currentTime - lastUse)) / 20;
                        player.m_5661_(
                            Component.m_237113_("§cOn cooldown! " + secondsLeft + "s remaining"), 
                            true
                        );
                        return;
                    }
                }

                // Лечим Burnout
                vars.CursedEnegry -= ceCost;
                vars.syncPlayerVariables(player);
                
                // burnout cannot be null here, because reaching this point requires hasBurnout to
                // be true.
                player.m_21195_(burnout);
                // Applies the effect for 40 ticks (two seconds) at amplifier 5, not ambient, with
                // particles hidden and the icon shown.
                player.m_7292_(new MobEffectInstance(
                    MobEffects.f_19597_,
                    40, 5, false, false, true
                ));
                player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_12644_, 
                    SoundSource.PLAYERS, 0.8f, 1.2f);

                // The quote plays only when the game rule is on. The contains checks are
                // case-sensitive and the first match wins, so a technique containing both "Shrine"
                // and "Vessel" plays only the shrine quote; if nothing matches, no quote plays.
                if (gameRules.m_46207_(CFAddMod.BURNOUT_QUOTES)) {
                    String technique = vars.Technique;
                    if (technique.contains("LimitLess")) {
                        player.m_9236_().m_5594_(null, player.m_20183_(), ModSounds.NAH_ID_WIN.get(), 
                            SoundSource.PLAYERS, 0.8f, 1.0f);
                    } else if (technique.contains("Calamitous")) {
                        player.m_9236_().m_5594_(null, player.m_20183_(), ModSounds.HEIAN_QUOTE.get(), 
                            SoundSource.PLAYERS, 0.8f, 1.0f);
                    } else if (technique.contains("Shrine")) {
                        player.m_9236_().m_5594_(null, player.m_20183_(), ModSounds.SHRINE_QUOTE.get(), 
                            SoundSource.PLAYERS, 0.8f, 1.0f);
                    } else if (technique.contains("Vessel")) {
                        player.m_9236_().m_5594_(null, player.m_20183_(), ModSounds.VESSEL_QUOTE.get(), 
                            SoundSource.PLAYERS, 0.8f, 1.0f);
                    } else if (technique.contains("Partners") || technique.contains("Copy")) {
                        player.m_9236_().m_5594_(null, player.m_20183_(), ModSounds.YUTA_QUOTE.get(), 
                            SoundSource.PLAYERS, 0.8f, 1.0f);
                    }
                }

                // Two particle types use the same offset mapping as above: 20 particles at speed
                // 0.1, then 10 at speed 0.2.
                if (player.m_9236_() instanceof ServerLevel serverLevel) {
                    Vec3 pos = player.m_20182_();
                    for (int i = 0; i < 20; i++) {
                        double ox = (player.m_217043_().m_188500_() - 0.5) * 2;
                        double oy = player.m_217043_().m_188500_() * 2;
                        double oz = (player.m_217043_().m_188500_() - 0.5) * 2;
                        serverLevel.m_8767_(ParticleTypes.f_123755_, 
                            pos.f_82479_ + ox, pos.f_82480_ + oy, pos.f_82481_ + oz, 
                            1, 0, 0, 0, 0.1);
                    }
                    for (int i = 0; i < 10; i++) {
                        double ox = (player.m_217043_().m_188500_() - 0.5) * 2;
                        double oy = player.m_217043_().m_188500_() * 2;
                        double oz = (player.m_217043_().m_188500_() - 0.5) * 2;
                        serverLevel.m_8767_(ParticleTypes.f_123809_, 
                            pos.f_82479_ + ox, pos.f_82480_ + oy, pos.f_82481_ + oz, 
                            1, 0, 0, 0, 0.2);
                    }
                }

                // The stamp is written last, after the sound and particles, and only while the
                // cooldown is on. If the cooldown is turned off, an older stamp stays in the NBT
                // and applies again once the rule is raised.
                if (cooldownTicks > 0) {
                    player.getPersistentData().m_128356_(TAG_LAST_USE, player.m_9236_().m_46467_());
                }
            });
        });
        // Marked as handled right after queuing, before the queued work has run.
        ctx.get().setPacketHandled(true);
    }
}
