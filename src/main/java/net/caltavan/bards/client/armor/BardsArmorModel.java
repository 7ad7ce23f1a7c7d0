/*
 * Supplies the shared geometry location and a per-stack texture location for the bard armor
 * renderer.
 */
package net.caltavan.bards.client.armor;

import net.caltavan.bards.BardsMod;
import net.caltavan.bards.item.armor.BardsArmor;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public final class BardsArmorModel {
    private static final ResourceLocation MODEL = ResourceLocation.fromNamespaceAndPath(
            BardsMod.NAMESPACE,
            "geo/bards_armor.geo.json"
    );
    private static final ResourceLocation FALLBACK_TEXTURE = ResourceLocation.fromNamespaceAndPath(
            BardsMod.NAMESPACE,
            "textures/armor/bard_armor_t1.png"
    );

    private BardsArmorModel() {
    }

    public static ResourceLocation model() {
        return MODEL;
    }

    /**
     * The texture name comes from the path of the armor's first layer id, always under the bards
     * namespace. For example, a layer id with path bard_armor_t2 gives
     * bards:textures/armor/bard_armor_t2.png. A null stack, or one holding any other item, gets
     * the tier one texture.
     */
    public static ResourceLocation textureFrom(ItemStack stack) {
        if (stack == null || !(stack.getItem() instanceof BardsArmor armor)) {
            return FALLBACK_TEXTURE;
        }
        return ResourceLocation.fromNamespaceAndPath(
                BardsMod.NAMESPACE,
                "textures/armor/" + armor.getFirstLayerId().getPath() + ".png"
        );
    }
}
