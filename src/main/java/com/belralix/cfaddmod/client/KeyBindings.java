/*
 * Declares three client key mappings, bound by default to H, Z and V under one shared category,
 * and hands them to the client when its key-mapping registration event fires.
 */
package com.belralix.cfaddmod.client;

import com.mojang.blaze3d.platform.InputConstants;
import com.belralix.cfaddmod.CFAddMod;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import org.lwjgl.glfw.GLFW;

/**
 * Restricting this to the client dist means the subscriber is only registered there. It uses the
 * mod bus because the registration event is posted on that bus.
 */
@Mod.EventBusSubscriber(modid = CFAddMod.MODID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class KeyBindings {
    /**
     * Players can rebind these keys, so code that polls input should query the mapping itself
     * rather than the GLFW constant.
     */
    public static final KeyMapping HEAL_BURNOUT = new KeyMapping(
            "key.cfaddmod.heal_burnout",
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_H,
            "key.categories.cfaddmod"
    );
    public static final KeyMapping MEDITATION_KEY = new KeyMapping(
            "key.cfaddmod.meditate",
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_Z,
            "key.categories.cfaddmod"
    );

    public static final KeyMapping TOGGLE_SIX_EYES_NV = new KeyMapping(
            "key.cfaddmod.toggle_six_eyes_nv",
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_V,
            "key.categories.cfaddmod"
    );

    @SubscribeEvent
    public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
        event.register(HEAL_BURNOUT);
        event.register(MEDITATION_KEY);
        event.register(TOGGLE_SIX_EYES_NV);
    }
}
