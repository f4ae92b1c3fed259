/*
 * Checks what loading the mod puts in place: registered items, sounds, tab and effect, the default
 * value of every gamerule, the creative tab's contents and tooltips, the three key mappings, and
 * the resource files that must match them. Key mappings are read from Main.KEY_MAPPINGS, which the
 * key mapping event filled during loading. Assets are read from the classpath as text.
 */
package com.belralix.cfaddmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belralix.cfaddmod.init.ModCreativeTabs;
import com.belralix.cfaddmod.init.ModItems;
import example.Main;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.KeyMapping;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class LoadingTest extends ModTestBase {
    @Test
    void modLoadsItsRegistriesAndGameRules() {
        for (String item : List.of("burnout_healer_accessory", "automatic_rct_accessory", "tab_icon")) {
            assertNotNull(ForgeRegistries.ITEMS.getValue(new ResourceLocation("cfaddmod", item)), item);
        }
        // Exactly seven sound events must sit in the cfaddmod namespace.
        assertEquals(7, ForgeRegistries.SOUND_EVENTS.getKeys().stream().filter(id -> id.namespace().equals("cfaddmod")).count());
        assertNotNull(Registries.f_279569_.getValue(new ResourceLocation("cfaddmod", "cf_addon_tab")));
        assertNotNull(effect("cfaddmod:brain_damage"));

        Map<String, String> defaults = new LinkedHashMap<>();
        // The string holds name and value pairs in turn, so it must keep an even count of words;
        // an odd count would make the loop below read past the end.
        String[] pairs = ("trulyJackpot false noBurnout false burnoutHealerCECost 200 burnoutHealerCooldown 2 "
                + "burnoutQuotes false jackpotDamageMultiplier 100 meditationCEPerTick 2 meditationMaxDuration 10 "
                + "meditationCooldown 15 brainDamageEnabled false brainDamageCECost 200 automaticRCTFocusCost 1 "
                + "automaticRCTCooldown 5 automaticRCTCECost 1000").split(" ");
        for (int i = 0; i < pairs.length; i += 2) defaults.put(pairs[i], pairs[i + 1]);
        GameRules rules = player.m_284548_().m_46469_();
        // Each rule's value is compared by its toString, so false and 200 match the text in the
        // pairs.
        defaults.forEach((name, value) -> assertEquals(value, rules.m_46170_((GameRules.Key) GameRules.byName(name)).toString(), name));
    }

    @Test
    void creativeTabListsBothAccessoriesAndEachTellsItsKeyAndSlot() {
        List<Item> items = ModCreativeTabs.CF_ADDON_TAB.get().getDisplayItems().stream().map(ItemStack::m_41720_).toList();
        // Both accessories must appear, the burnout healer first; tab_icon is registered but not
        // listed.
        assertEquals(List.of(ModItems.BURNOUT_HEALER_ACCESSORY.get(), ModItems.AUTOMATIC_RCT_ACCESSORY.get()), items);
        for (Item item : items) {
            List<Component> tooltip = new ArrayList<>();
            item.m_7373_(new ItemStack(item), player.m_9236_(), tooltip, TooltipFlag.NORMAL);
            // The first tooltip line must mention pressing H and the second the slot.
            assertTrue(tooltip.get(0).getString().contains("pressing §eH"));
            assertTrue(tooltip.get(1).getString().contains("Cursed Accessory slot"));
        }
    }

    @Test
    void controlsShowTheThreeKeysUnderTheModsCategory() {
        Map<String, Integer> keys = new LinkedHashMap<>();
        for (KeyMapping mapping : Main.KEY_MAPPINGS) {
            if (mapping.getCategory().equals("key.categories.cfaddmod")) keys.put(mapping.getName(), mapping.getKeyCode());
        }
        // Only mappings in the mod's category are kept; Map equality ignores order, so any order
        // of the three passes.
        assertEquals(Map.of("key.cfaddmod.heal_burnout", GLFW.GLFW_KEY_H, "key.cfaddmod.meditate", GLFW.GLFW_KEY_Z,
                "key.cfaddmod.toggle_six_eyes_nv", GLFW.GLFW_KEY_V), keys);
    }

    @Test
    void everySoundAndTranslationKeyHasItsEntry() throws Exception {
        String sounds = resource("/assets/cfaddmod/sounds.json");
        for (ResourceLocation id : ForgeRegistries.SOUND_EVENTS.getKeys()) {
            if (!id.namespace().equals("cfaddmod")) continue;
            // Each sound must be named in sounds.json in quotes and have an .ogg file of the same
            // path.
            assertTrue(sounds.contains("\"" + id.path() + "\""), id.toString());
            assertNotNull(getClass().getResource("/assets/cfaddmod/sounds/" + id.path() + ".ogg"), id.toString());
        }
        String lang = resource("/assets/cfaddmod/lang/en_us.json");
        List<String> keys = new ArrayList<>(List.of("itemGroup.cfaddmod.cf_addon_tab", "effect.cfaddmod.brain_damage"));
        for (KeyMapping mapping : Main.KEY_MAPPINGS) {
            keys.add(mapping.getName());
            keys.add(mapping.getCategory());
        }
        // Every registered item, in any namespace, needs an item.namespace.path key in the lang
        // file.
        ForgeRegistries.ITEMS.getKeys().forEach(id -> keys.add("item." + id.namespace() + "." + id.path()));
        // The tab's display name must be its own translation key, the first entry of the list.
        assertEquals(ModCreativeTabs.CF_ADDON_TAB.get().getDisplayName().getString(), keys.get(0));
        // The test only looks for each quoted key as text and does not parse the JSON.
        for (String key : keys) assertTrue(lang.contains("\"" + key + "\""), key);
    }

    private String resource(String path) throws Exception {
        try (InputStream in = getClass().getResourceAsStream(path)) {
            // A missing resource gives a null stream, so readAllBytes throws and the test fails.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
