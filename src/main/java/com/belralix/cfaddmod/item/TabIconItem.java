/*
 * A plain item built from default properties, with no behaviour of its own.
 */
package com.belralix.cfaddmod.item;

import net.minecraft.world.item.Item;

public class TabIconItem extends Item {
    public TabIconItem() {
        super(new Item.Properties());
    }
}
