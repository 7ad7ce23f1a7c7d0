/*
 * Registers three spell books under the bards namespace, each placed in the mod's creative tab. A
 * mod-bus listener does this on the first item registry event only.
 */
package net.caltavan.bards.item;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.RegisterEvent;
import net.spell_engine.api.item.SpellBooks;

public class BardsBooks {
    private static final List<String> BOOKS = List.of(
            "bards_war",
            "bards_magic",
            "bards_endurance"
    );

    private static boolean itemsRegistered = false;

    public static void register(IEventBus bus) {
        bus.addListener(BardsBooks::onRegisterItems);
    }

    private static void onRegisterItems(RegisterEvent event) {
        // RegisterEvent fires once per registry, so other registries are skipped, and the flag
        // stops a second registration if the item event repeats.
        if (itemsRegistered || !event.getRegistryKey().equals(Registries.ITEM)) return;
        itemsRegistered = true;

        for (String name : BOOKS) {
            SpellBooks.createAndRegister(ResourceLocation.fromNamespaceAndPath("bards", name), ModGroup.KEY);
        }
    }
}
