// Stand-in for Minecraft's Items: the vanilla items the mod uses.
package net.minecraft.world.item;

public final class Items {
    public static final Item AIR = new Item(new Item.Properties());
    public static final Item LEATHER = new Item(new Item.Properties());
    public static final Item OAK_PLANKS = new Item(new Item.Properties());
    public static final Item IRON_INGOT = new Item(new Item.Properties());
    public static final Item NETHERITE_INGOT = new Item(new Item.Properties());
}
