package com.belralix.cfaddmod.client;

import com.belralix.cfaddmod.CFAddMod;
import com.belralix.cfaddmod.network.HealBurnoutPacket;
import com.belralix.cfaddmod.network.StartMeditationPacket;
import com.belralix.cfaddmod.network.ToggleSixEyesNightVisionPacket;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Loads only on the client and listens on the Forge bus, which is where ClientTickEvent is posted.
 * Each click of a key sends its packet; the server does the work.
 */
@Mod.EventBusSubscriber(modid = CFAddMod.MODID, value = Dist.CLIENT)
public class KeyInputHandler {
    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        while (KeyBindings.HEAL_BURNOUT.m_90859_()) {
            CFAddMod.CHANNEL.sendToServer(new HealBurnoutPacket());
        }
        while (KeyBindings.MEDITATION_KEY.m_90859_()) {
            CFAddMod.CHANNEL.sendToServer(new StartMeditationPacket());
        }
        while (KeyBindings.TOGGLE_SIX_EYES_NV.m_90859_()) {
            CFAddMod.CHANNEL.sendToServer(new ToggleSixEyesNightVisionPacket());
        }
    }
}
