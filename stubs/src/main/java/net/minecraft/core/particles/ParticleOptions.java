// Stand-in for Minecraft's ParticleOptions: a particle type by its id.
package net.minecraft.core.particles;

public record ParticleOptions(String id) {
}
