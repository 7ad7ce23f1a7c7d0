/*
 * Client-only setup: when the client setup event fires, it registers the custom models for five
 * note projectiles. Then, if both bard armor sets exist, it binds one BardsArmorRenderer factory
 * to all eight armor pieces of the two tiers.
 */
package net.caltavan.bards;

import java.util.List;

import mod.azure.azurelibarmor.common.render.armor.AzArmorRendererRegistry;

import net.caltavan.bards.client.armor.BardsArmorRenderer;
import net.caltavan.bards.item.armor.Armors;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.spell_engine.api.render.CustomModels;

@EventBusSubscriber(modid = BardsMod.MOD_ID, value = Dist.CLIENT)
public final class BardsModClient {
    private BardsModClient() {
    }

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        CustomModels.registerModelIds(List.of(
                ResourceLocation.fromNamespaceAndPath(BardsMod.NAMESPACE, "projectile/red_single_note"),
                ResourceLocation.fromNamespaceAndPath(BardsMod.NAMESPACE, "projectile/blue_single_note"),
                ResourceLocation.fromNamespaceAndPath(BardsMod.NAMESPACE, "projectile/grey_single_note"),
                ResourceLocation.fromNamespaceAndPath(BardsMod.NAMESPACE, "projectile/red_double_note"),
                ResourceLocation.fromNamespaceAndPath(BardsMod.NAMESPACE, "projectile/grey_double_note")
        ));
        // If either set is still null, the armor items were not created yet, so indexing their
        // pieces would throw. The method logs a warning and returns, leaving the armor without
        // this renderer while the projectile models stay registered.
        if (Armors.bardArmorSet_t1 == null || Armors.bardArmorSet_t2 == null) {
            BardsMod.LOGGER.warn("Armor sets not registered yet; skipping armor renderer registration.");
            return;
        }
        // The registry takes one item separately and the rest as an array, so the tier one helmet
        // goes first and the other seven pieces follow. The constructor reference supplies the
        // renderer instances.
        AzArmorRendererRegistry.register(
                BardsArmorRenderer::new,
                Armors.bardArmorSet_t1.head,
                new Item[]{
                        Armors.bardArmorSet_t1.chest,
                        Armors.bardArmorSet_t1.legs,
                        Armors.bardArmorSet_t1.feet,
                        Armors.bardArmorSet_t2.head,
                        Armors.bardArmorSet_t2.chest,
                        Armors.bardArmorSet_t2.legs,
                        Armors.bardArmorSet_t2.feet
                }
        );
    }
}
