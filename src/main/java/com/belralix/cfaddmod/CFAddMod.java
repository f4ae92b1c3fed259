/*
 * Bootstraps the mod from its constructor: item, sound, creative tab and effect registers are
 * hooked onto the mod event bus, this instance joins the Forge bus so onRegisterCommands can add
 * three command trees, and three packet types are bound to one network channel. commonSetup queues
 * the work that fills the static game rule keys. SyncGamerulesCommand and other code pass those
 * keys back into GameRules to read or write each rule's value. The channel only pairs with a side
 * that reports the identical protocol string.
 */
package com.belralix.cfaddmod;

import com.belralix.cfaddmod.command.HealBurnoutCommand;
import com.belralix.cfaddmod.command.ResetCooldownsCommand;
import com.belralix.cfaddmod.command.SyncGamerulesCommand;
import com.belralix.cfaddmod.init.ModCreativeTabs;
import com.belralix.cfaddmod.init.ModItems;
import com.belralix.cfaddmod.init.ModMobEffects;
import com.belralix.cfaddmod.init.ModSounds;
import com.belralix.cfaddmod.network.HealBurnoutPacket;
import com.belralix.cfaddmod.network.StartMeditationPacket;
import com.belralix.cfaddmod.network.ToggleSixEyesNightVisionPacket;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

@Mod(CFAddMod.MODID)
public class CFAddMod {
    /**
     * Used as the namespace for the channel id and as the command root in SyncGamerulesCommand.
     * The other command classes spell out the same literal, which is why all three trees hang off
     * one root.
     */
    public static final String MODID = "cfaddmod";

    /**
     * These keys stay null until the work commonSetup queues has run, so nothing may read them before then.
     */
    public static GameRules.Key<GameRules.BooleanValue> TRULY_JACKPOT;
    public static GameRules.Key<GameRules.BooleanValue> NO_BURNOUT;
    public static GameRules.Key<GameRules.IntegerValue> BURNOUT_HEALER_CE_COST;
    public static GameRules.Key<GameRules.IntegerValue> BURNOUT_HEALER_COOLDOWN;
    public static GameRules.Key<GameRules.BooleanValue> BURNOUT_QUOTES;
    public static GameRules.Key<GameRules.IntegerValue> JACKPOT_DAMAGE_MULTIPLIER;
    public static GameRules.Key<GameRules.IntegerValue> MEDITATION_CE_PER_TICK;
    public static GameRules.Key<GameRules.IntegerValue> MEDITATION_MAX_DURATION;
    public static GameRules.Key<GameRules.IntegerValue> MEDITATION_COOLDOWN;

    public static GameRules.Key<GameRules.BooleanValue> BRAIN_DAMAGE_ENABLED;
    public static GameRules.Key<GameRules.IntegerValue> BRAIN_DAMAGE_CE_COST;

    public static GameRules.Key<GameRules.IntegerValue> AUTOMATIC_RCT_FOCUS_COST;
    public static GameRules.Key<GameRules.IntegerValue> AUTOMATIC_RCT_CE_COST;
    public static GameRules.Key<GameRules.IntegerValue> AUTOMATIC_RCT_COOLDOWN;

    private static final String PROTOCOL_VERSION = "1.0";
    /**
     * Both acceptance tests are exact string matches, so a client and server holding different
     * values here refuse to connect rather than misread each other's packets.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(MODID, "main"),
            () -> PROTOCOL_VERSION,
            version -> PROTOCOL_VERSION.equals(version),
            version -> PROTOCOL_VERSION.equals(version)
    );

    public CFAddMod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Registering the instance, not the class, is what lets the non-static onRegisterCommands
        // receive Forge bus events.
        MinecraftForge.EVENT_BUS.register(this);

        // These deferred registers only collect entries here; the objects are created later, when
        // the mod bus fires its registry events, so nothing may fetch them from inside the
        // constructor.
        ModItems.ITEMS.register(modEventBus);
        ModSounds.SOUND_EVENTS.register(modEventBus);
        ModCreativeTabs.CREATIVE_MODE_TABS.register(modEventBus);

        modEventBus.addListener(this::commonSetup);
        ModMobEffects.MOB_EFFECTS.register(modEventBus);

        // Ids are handed out in call order (0, 1 and 2), so both sides agree only if they register
        // the same packets in the same order; inserting a packet in the middle shifts every later
        // id.
        int packetId = 0;
        // Each packet supplies its buffer writer, a constructor that reads it back, and a handler
        // that runs on receipt.
        CHANNEL.registerMessage(packetId++, HealBurnoutPacket.class,
                HealBurnoutPacket::encode, HealBurnoutPacket::new, HealBurnoutPacket::handle);
        CHANNEL.registerMessage(packetId++, StartMeditationPacket.class,
                StartMeditationPacket::encode, StartMeditationPacket::new, StartMeditationPacket::handle);
        CHANNEL.registerMessage(packetId++, ToggleSixEyesNightVisionPacket.class,
                ToggleSixEyesNightVisionPacket::encode, ToggleSixEyesNightVisionPacket::new, ToggleSixEyesNightVisionPacket::handle);
    }

    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent e) {
        ResetCooldownsCommand.register(e.getDispatcher());
        SyncGamerulesCommand.register(e.getDispatcher());
        HealBurnoutCommand.register(e.getDispatcher());
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        // Mods run their common setup in parallel and the rule registry is shared, so the rules are
        // registered in the work queued for the main thread.
        event.enqueueWork(() -> {
            // Each assignment stores its result in the static field that readers use. A rule added
            // here also needs a matching line in SyncGamerulesCommand.copyAllRules, or syncing
            // will skip it.
            TRULY_JACKPOT = GameRules.m_46189_("trulyJackpot", GameRules.Category.MISC,
                    GameRules.BooleanValue.m_46250_(false));
            NO_BURNOUT = GameRules.m_46189_("noBurnout", GameRules.Category.MISC,
                    GameRules.BooleanValue.m_46250_(false));
            BURNOUT_HEALER_CE_COST = GameRules.m_46189_("burnoutHealerCECost", GameRules.Category.MISC,
                    GameRules.IntegerValue.m_46312_(200));
            BURNOUT_HEALER_COOLDOWN = GameRules.m_46189_("burnoutHealerCooldown", GameRules.Category.MISC,
                    GameRules.IntegerValue.m_46312_(2));
            BURNOUT_QUOTES = GameRules.m_46189_("burnoutQuotes", GameRules.Category.MISC,
                    GameRules.BooleanValue.m_46250_(false));
            JACKPOT_DAMAGE_MULTIPLIER = GameRules.m_46189_("jackpotDamageMultiplier", GameRules.Category.MISC,
                    GameRules.IntegerValue.m_46312_(100));
            MEDITATION_CE_PER_TICK = GameRules.m_46189_("meditationCEPerTick", GameRules.Category.MISC,
                    GameRules.IntegerValue.m_46312_(2));
            MEDITATION_MAX_DURATION = GameRules.m_46189_("meditationMaxDuration", GameRules.Category.MISC,
                    GameRules.IntegerValue.m_46312_(10));
            MEDITATION_COOLDOWN = GameRules.m_46189_("meditationCooldown", GameRules.Category.MISC,
                    GameRules.IntegerValue.m_46312_(15));
            BRAIN_DAMAGE_ENABLED = GameRules.m_46189_("brainDamageEnabled", GameRules.Category.MISC,
                    GameRules.BooleanValue.m_46250_(false));
            BRAIN_DAMAGE_CE_COST = GameRules.m_46189_("brainDamageCECost", GameRules.Category.MISC,
                    GameRules.IntegerValue.m_46312_(200));
            AUTOMATIC_RCT_FOCUS_COST = GameRules.m_46189_("automaticRCTFocusCost", GameRules.Category.MISC,
                    GameRules.IntegerValue.m_46312_(1));
            AUTOMATIC_RCT_COOLDOWN = GameRules.m_46189_("automaticRCTCooldown", GameRules.Category.MISC,
                    GameRules.IntegerValue.m_46312_(5));
            AUTOMATIC_RCT_CE_COST = GameRules.m_46189_("automaticRCTCECost", GameRules.Category.MISC,
                    GameRules.IntegerValue.m_46312_(1000));
        });
    }
}
