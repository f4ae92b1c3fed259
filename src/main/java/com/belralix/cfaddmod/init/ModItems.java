/*
 * Registers the three cfaddmod items in a deferred register, each built by its class's no-argument
 * constructor. The RegistryObject fields give the items to other code, such as the creative tab,
 * once registration has run.
 */
package com.belralix.cfaddmod.init;

import com.belralix.cfaddmod.item.AutomaticRCTAccessory;
import com.belralix.cfaddmod.item.BurnoutHealerAccessory;
import com.belralix.cfaddmod.item.TabIconItem;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "cfaddmod");
    /**
     * The string is the item's id under cfaddmod, so renaming it changes which id saved stacks
     * refer to.
     */
    public static final RegistryObject<Item> BURNOUT_HEALER_ACCESSORY = ITEMS.register("burnout_healer_accessory", BurnoutHealerAccessory::new);
    public static final RegistryObject<Item> AUTOMATIC_RCT_ACCESSORY = ITEMS.register("automatic_rct_accessory", AutomaticRCTAccessory::new);
    public static final RegistryObject<Item> TAB_ICON = ITEMS.register("tab_icon", TabIconItem::new);
}
