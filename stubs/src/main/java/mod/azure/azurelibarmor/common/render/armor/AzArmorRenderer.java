// Stand-in for AzureLib Armor's AzArmorRenderer: no drawing, only the model and texture a render pass would use.
package mod.azure.azurelibarmor.common.render.armor;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public class AzArmorRenderer {
    private final AzArmorRendererConfig config;

    public AzArmorRenderer(AzArmorRendererConfig config) {
        this.config = config;
    }

    public ResourceLocation getModelLocation(Entity wearer, ItemStack stack) {
        return config.model().apply(wearer, stack);
    }

    public ResourceLocation getTextureLocation(Entity wearer, ItemStack stack) {
        return config.texture().apply(wearer, stack);
    }
}
