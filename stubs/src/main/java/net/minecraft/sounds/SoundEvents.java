// Stand-in for Minecraft's SoundEvents: the game's sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_11736_ = new SoundEvent(new ResourceLocation("block.beacon.activate"));
    public static final SoundEvent f_12644_ = new SoundEvent(new ResourceLocation("entity.zombie_villager.cure"));
}
