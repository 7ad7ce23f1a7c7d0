/*
 * Bootstraps the mod: on construction it takes the mod event bus, loads both configs, hooks each
 * content class onto the bus, then passes the configured weapon and armor set entries back to the
 * flute and armor classes and saves the item config. Both config managers are static fields, so
 * they are built with their bundled defaults as soon as the class loads, before the constructor
 * runs.
 */
package net.caltavan.bards;

import net.caltavan.bards.config.Default;
import net.caltavan.bards.config.EffectsConfig;
import net.caltavan.bards.effect.ModEffects;
import net.caltavan.bards.item.BardsBooks;
import net.caltavan.bards.item.ModFlutes;
import net.caltavan.bards.item.ModGroup;
import net.caltavan.bards.item.armor.Armors;
import net.caltavan.bards.util.SoundHelper;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModLoadingContext;
import net.neoforged.fml.common.Mod;
import net.spell_engine.api.config.ConfigFile;
import net.tiny_config.ConfigManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod(BardsMod.MOD_ID)
public class BardsMod {

    public static final String NAMESPACE = "bards";
    public static ConfigManager<ConfigFile.Equipment> itemConfig = new ConfigManager<ConfigFile.Equipment>("items_v3", Default.itemConfig)
            .builder()
            .setDirectory(NAMESPACE)
            .sanitize(true)
            .build();
    public static ConfigManager<EffectsConfig> effectsConfig = new ConfigManager<EffectsConfig>("effects", new EffectsConfig())
            .builder()
            .setDirectory(NAMESPACE)
            .sanitize(true)
            .build();

    public static final String MOD_ID = "bards";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    public BardsMod() {
        IEventBus modBus = ModLoadingContext.get().getActiveContainer().getEventBus();

        ModGroup.register(modBus);
        itemConfig.refresh();
        // This refresh must come before ModEffects.register below, because ModEffects reads its
        // bonus amounts from this config when that class first initializes.
        effectsConfig.refresh();
        Armors.register(modBus);
        ModFlutes.register(modBus);
        BardsBooks.register(modBus);
        ModEffects.register(modBus);
        SoundHelper.register(modBus);

        ModFlutes.register(itemConfig.value.weapons);
        Armors.register(itemConfig.value.armor_sets);
        itemConfig.save();
    }
}
