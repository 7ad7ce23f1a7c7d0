/*
 * Armor item class shared by both bard tiers. It forwards material, slot and properties to the
 * spell engine's custom armor item unchanged.
 */
package net.caltavan.bards.item.armor;

import net.minecraft.core.Holder;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.spell_engine.api.item.armor.Armor;

public class BardsArmor extends Armor.CustomItem {
    public BardsArmor(Holder<ArmorMaterial> material, ArmorItem.Type slot, Item.Properties settings) {
        super(material, slot, settings);
    }
}
