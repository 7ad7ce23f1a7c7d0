// Stand-in for Minecraft's ArmorItem: an item made of an armor material.
package net.minecraft.world.item;

import net.minecraft.core.Holder;

public class ArmorItem extends Item {
    private final Holder<ArmorMaterial> material;

    public ArmorItem(Holder<ArmorMaterial> material, Type type, Properties properties) {
        super(properties);
        this.material = material;
    }

    public Holder<ArmorMaterial> getMaterial() {
        return material;
    }

    public enum Type {
        HELMET,
        CHESTPLATE,
        LEGGINGS,
        BOOTS
    }
}
