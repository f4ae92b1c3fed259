// Stand-in for Minecraft's FriendlyByteBuf: the mod's packets write and read nothing, so it holds nothing.
package net.minecraft.network;

public class FriendlyByteBuf {
}
