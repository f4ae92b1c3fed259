// Stand-in for Minecraft's ResourceKey: here only a level's dimension, compared with ==.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation location) {
}
