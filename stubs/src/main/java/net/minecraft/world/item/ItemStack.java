// Stand-in for Minecraft's ItemStack: an item in a slot; the empty stack holds none.
package net.minecraft.world.item;

import javax.annotation.Nullable;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((Item) null);

    @Nullable
    private final Item item;

    public ItemStack(ItemLike item) {
        this.item = item == null ? null : item.m_5456_();
    }

    @Nullable
    public Item m_41720_() {
        return item;
    }
}
