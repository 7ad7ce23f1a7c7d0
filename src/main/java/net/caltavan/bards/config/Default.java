/*
 * Builds the bundled item config once, at class load. Each flute entry's defaults go into the
 * weapons map under its name, so a repeated name keeps the last entry. The default armor set
 * configs are then added.
 */
package net.caltavan.bards.config;

import net.caltavan.bards.item.ModFlutes;
import net.caltavan.bards.item.armor.Armors;
import net.spell_engine.api.config.ConfigFile;
import net.spell_engine.api.item.weapon.Weapon;

public class Default {
    public static final ConfigFile.Equipment itemConfig = new ConfigFile.Equipment();

    static {
        for (Weapon.Entry weapon : ModFlutes.entries) {
            itemConfig.weapons.put(weapon.name(), weapon.defaults());
        }
        itemConfig.armor_sets.putAll(Armors.defaultConfigs());
    }
}
