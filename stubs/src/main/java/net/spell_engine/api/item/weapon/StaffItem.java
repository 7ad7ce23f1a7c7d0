// Stand-in for Spell Engine's StaffItem.
package net.spell_engine.api.item.weapon;

import net.minecraft.world.item.Item;

public class StaffItem extends Item {
    public StaffItem(Weapon.CustomMaterial material, Item.Properties settings) {
        super(settings);
    }
}
