/*
 * Creates the bards creative mode tab through a deferred register and exposes its resource key.
 * Book, flute and armor registration pass this key so their items land in this tab. The tab itself
 * adds nothing in displayItems.
 */
package net.caltavan.bards.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModGroup {
    public static final ResourceLocation ID = ResourceLocation.fromNamespaceAndPath("bards", "bards");

    public static final ResourceKey<CreativeModeTab> KEY = ResourceKey.create(
            Registries.CREATIVE_MODE_TAB, ID
    );

    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "bards");

    /**
     * The icon supplier is evaluated only when the tab builds its icon, which happens after item
     * registration has created the iron flute item.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> BARDS =
            TABS.register("bards", () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.bards.bards"))
                    .icon(() -> new ItemStack(ModFlutes.IRON_FLUTE.item()))
                    .displayItems((parameters, output) -> {
                    }).build());

    /**
     * Must be called with the mod event bus, or the tab is never registered and KEY points at
     * nothing.
     */
    public static void register(IEventBus bus) {
        TABS.register(bus);
    }
}
