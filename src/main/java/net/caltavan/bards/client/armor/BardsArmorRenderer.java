/*
 * Configures the armor renderer so every stack uses the one shared bard armor model and takes its
 * texture from the stack's armor item.
 */
package net.caltavan.bards.client.armor;

import mod.azure.azurelibarmor.common.render.armor.AzArmorRenderer;
import mod.azure.azurelibarmor.common.render.armor.AzArmorRendererConfig;

public class BardsArmorRenderer extends AzArmorRenderer {
    public BardsArmorRenderer() {
        super(AzArmorRendererConfig.builder(
                        (entity, stack) -> BardsArmorModel.model(),
                        (entity, stack) -> BardsArmorModel.textureFrom(stack)
                )
                .build());
    }
}
