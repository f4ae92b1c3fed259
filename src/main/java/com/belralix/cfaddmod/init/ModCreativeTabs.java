/*
 * Registers one creative tab under the cfaddmod namespace, titled through a translation key,
 * showing the tab icon item and listing the two accessory items.
 */
package com.belralix.cfaddmod.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, "cfaddmod");

    /**
     * The icon and contents lambdas run later than this field's initialisation, so they can
     * resolve the item RegistryObjects once items are registered. TAB_ICON is used only as the
     * icon and is not added to the contents.
     */
    public static final RegistryObject<CreativeModeTab> CF_ADDON_TAB = CREATIVE_MODE_TABS.register("cf_addon_tab", () -> CreativeModeTab.builder()
            .m_257941_(Component.m_237115_("itemGroup.cfaddmod.cf_addon_tab"))
            .m_257737_(() -> new ItemStack(ModItems.TAB_ICON.get()))
            .m_257501_((parameters, output) -> {
                output.m_246326_(ModItems.BURNOUT_HEALER_ACCESSORY.get());
                output.m_246326_(ModItems.AUTOMATIC_RCT_ACCESSORY.get());
            })
            .m_257652_());
}
