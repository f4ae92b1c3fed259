// Stand-in for Minecraft's ParticleTypes: the particles the mod sends.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final ParticleOptions f_123750_ = new ParticleOptions("minecraft:heart");
    public static final ParticleOptions f_123755_ = new ParticleOptions("minecraft:large_smoke");
    public static final ParticleOptions f_123809_ = new ParticleOptions("minecraft:enchant");
}
