// Stand-in for Spell Engine's SpellBooks: registers a spell book item and lists it in a tab.
package net.spell_engine.api.item;

import java.util.ArrayList;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;

public class SpellBooks {
    public static Item createAndRegister(ResourceLocation id, ResourceKey<CreativeModeTab> tab) {
        var book = Registry.register(BuiltInRegistries.ITEM, id, new Item(new Item.Properties()));
        CreativeModeTab.LISTED.computeIfAbsent(tab, key -> new ArrayList<>()).add(book);
        return book;
    }
}
