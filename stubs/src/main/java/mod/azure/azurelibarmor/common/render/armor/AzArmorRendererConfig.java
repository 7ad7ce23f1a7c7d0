// Stand-in for AzureLib Armor's AzArmorRendererConfig: how a renderer finds the model and the texture for a worn stack.
package mod.azure.azurelibarmor.common.render.armor;

import java.util.function.BiFunction;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public record AzArmorRendererConfig(BiFunction<Entity, ItemStack, ResourceLocation> model,
                                    BiFunction<Entity, ItemStack, ResourceLocation> texture) {
    public static Builder builder(BiFunction<Entity, ItemStack, ResourceLocation> model,
                                  BiFunction<Entity, ItemStack, ResourceLocation> texture) {
        return new Builder(new AzArmorRendererConfig(model, texture));
    }

    public record Builder(AzArmorRendererConfig config) {
        public AzArmorRendererConfig build() {
            return config;
        }
    }
}
