// Stand-in for the items of the dragonsteel mod: the ingot the mod uses.
package net.caltavan.dragonsteel.item;

import net.minecraft.world.item.Item;

public class ModItems {
    public static final Item STAR_ALLOY_INGOT = new Item(new Item.Properties());
}
