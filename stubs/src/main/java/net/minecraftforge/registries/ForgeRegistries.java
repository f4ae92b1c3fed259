// Stand-in for Forge's ForgeRegistries: the registries the mod fills and looks up, the game's own effects in theirs.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Item;

public class ForgeRegistries {
    public static final ForgeRegistry<Item> ITEMS = new ForgeRegistry<>();
    public static final ForgeRegistry<MobEffect> MOB_EFFECTS = new ForgeRegistry<>();
    public static final ForgeRegistry<SoundEvent> SOUND_EVENTS = new ForgeRegistry<>();

    static {
        MOB_EFFECTS.register(new ResourceLocation("slowness"), MobEffects.f_19597_);
        MOB_EFFECTS.register(new ResourceLocation("night_vision"), MobEffects.f_19611_);
        MOB_EFFECTS.register(new ResourceLocation("weakness"), MobEffects.f_19613_);
    }
}
