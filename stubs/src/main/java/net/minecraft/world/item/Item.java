// Stand-in for Minecraft's Item: keeps its properties, so the attribute modifiers and durability an item was given can be read back.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public class Item {
    public final Properties properties;

    public Item(Properties properties) {
        this.properties = properties;
    }

    public static class Properties {
        /** The item's attribute modifiers, by attribute id. */
        public final Map<String, AttributeModifier> attributes = new LinkedHashMap<>();
        public int durability;

        public Properties durability(int durability) {
            this.durability = durability;
            return this;
        }
    }
}
