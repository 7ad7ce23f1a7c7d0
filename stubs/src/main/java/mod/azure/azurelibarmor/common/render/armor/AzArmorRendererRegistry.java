// Stand-in for AzureLib Armor's AzArmorRendererRegistry: the armor renderer of each item.
package mod.azure.azurelibarmor.common.render.armor;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.world.item.Item;

public final class AzArmorRendererRegistry {
    private static final Map<Item, AzArmorRenderer> RENDERERS = new HashMap<>();

    /** One renderer from the factory serves all the items given. */
    public static void register(Supplier<? extends AzArmorRenderer> factory, Item item, Item... items) {
        var renderer = factory.get();
        RENDERERS.put(item, renderer);
        for (var other : items) {
            RENDERERS.put(other, renderer);
        }
    }

    public static AzArmorRenderer getOrNull(Item item) {
        return RENDERERS.get(item);
    }
}
