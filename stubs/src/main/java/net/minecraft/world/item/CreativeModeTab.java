// Stand-in for Minecraft's CreativeModeTab: a tab's items are those listed under its key.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;

public record CreativeModeTab(Component title, Supplier<ItemStack> icon) {
    /** Items listed in each tab, by the tab's key, in the order they were listed. */
    public static final Map<ResourceKey<CreativeModeTab>, List<Item>> LISTED = new HashMap<>();

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private Component title;
        private Supplier<ItemStack> icon;

        public Builder title(Component title) {
            this.title = title;
            return this;
        }

        public Builder icon(Supplier<ItemStack> icon) {
            this.icon = icon;
            return this;
        }

        /** No item display runs here, so what the generator would output is not asked for. */
        public Builder displayItems(BiConsumer<Object, Object> generator) {
            return this;
        }

        public CreativeModeTab build() {
            return new CreativeModeTab(title, icon);
        }
    }
}
