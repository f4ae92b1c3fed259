/*
 * Registers seven sound events under the cfaddmod namespace. Each event is built by m_262824_ from
 * a ResourceLocation whose path equals its registry name. MUGEN is the one played when Six Eyes
 * night vision is turned back on. The RegistryObject fields resolve only after registration has
 * run.
 */
package com.belralix.cfaddmod.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "cfaddmod");
    /**
     * Each registry name and its location path must stay identical. The field name can differ from
     * the path, as SHRINE_QUOTE with shrinequote shows, so look up sounds by the string rather
     * than the field.
     */
    public static final RegistryObject<SoundEvent> ALWAYSBET = SOUND_EVENTS.register("alwaysbet", () -> SoundEvent.m_262824_(new ResourceLocation("cfaddmod", "alwaysbet")));
    public static final RegistryObject<SoundEvent> NAH_ID_WIN = SOUND_EVENTS.register("nah_id_win", () -> SoundEvent.m_262824_(new ResourceLocation("cfaddmod", "nah_id_win")));
    public static final RegistryObject<SoundEvent> MUGEN = SOUND_EVENTS.register("mugen", () -> SoundEvent.m_262824_(new ResourceLocation("cfaddmod", "mugen")));
    public static final RegistryObject<SoundEvent> SHRINE_QUOTE = SOUND_EVENTS.register("shrinequote", () -> SoundEvent.m_262824_(new ResourceLocation("cfaddmod", "shrinequote")));
    public static final RegistryObject<SoundEvent> VESSEL_QUOTE = SOUND_EVENTS.register("vesselquote", () -> SoundEvent.m_262824_(new ResourceLocation("cfaddmod", "vesselquote")));
    public static final RegistryObject<SoundEvent> YUTA_QUOTE = SOUND_EVENTS.register("yuta_quote", () -> SoundEvent.m_262824_(new ResourceLocation("cfaddmod", "yuta_quote")));
    public static final RegistryObject<SoundEvent> HEIAN_QUOTE = SOUND_EVENTS.register("heian_quote", () -> SoundEvent.m_262824_(new ResourceLocation("cfaddmod", "heian_quote")));
}
