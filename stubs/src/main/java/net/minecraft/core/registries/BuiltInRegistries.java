// Stand-in for Minecraft's BuiltInRegistries: the registries the mod uses.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public final class BuiltInRegistries {
    /**
     * Starts empty, unlike Minecraft's, which holds every vanilla sound, so keySet counts only
     * what the mod registers.
     */
    public static final Registry<SoundEvent> SOUND_EVENT = new Registry<>(Registries.SOUND_EVENT, null);
    public static final Registry<MobEffect> MOB_EFFECT = new Registry<>(Registries.MOB_EFFECT, null);
    public static final Registry<ArmorMaterial> ARMOR_MATERIAL = new Registry<>(Registries.ARMOR_MATERIAL, null);
    /** An unknown id gives Items.AIR. */
    public static final Registry<Item> ITEM = new Registry<>(Registries.ITEM, Items.AIR);
    public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = new Registry<>(Registries.CREATIVE_MODE_TAB, null);
}
