package com.belralix.cfaddmod.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/**
 * Rare accessory whose tooltip says it heals Burnout and Brain Damage; HealBurnoutPacket only
 * honours it when it sits in the CursedAccessories slot, and charges CE and Focus for it.
 */
public class AutomaticRCTAccessory extends Item {
    public AutomaticRCTAccessory() {
        super(new Properties().m_41487_(1).m_41497_(Rarity.RARE));
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237113_("§7Allows you to heal Burnout and Brain Damage by pressing §eH §7key").m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237113_("§7Must be equipped in Cursed Accessory slot").m_130940_(ChatFormatting.DARK_GRAY));
    }
}
