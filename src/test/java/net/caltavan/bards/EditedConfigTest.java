package net.caltavan.bards;

import static net.caltavan.bards.FirstStartTest.ARMOR;
import static net.caltavan.bards.FirstStartTest.DAMAGE;
import static net.caltavan.bards.FirstStartTest.SOUND;
import static net.caltavan.bards.FirstStartTest.SPEED;
import static net.caltavan.bards.FirstStartTest.item;
import static net.caltavan.bards.FirstStartTest.modifier;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import net.caltavan.bards.config.EffectsConfig;
import net.caltavan.bards.effect.ModEffects;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.neoforged.fml.StandInLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A start after the user edited the config files: the iron flute, the tier one set and one effect amount changed; the wooden flute, the tier two set and the other amounts removed. */
class EditedConfigTest {
    @TempDir
    static Path dir;

    @BeforeAll
    static void start() throws Exception {
        System.setProperty("user.dir", dir.toString());
        var config = Files.createDirectories(dir.resolve("config/bards"));
        var piece = "{\"armor\": 5, \"attributes\": []}";
        Files.writeString(config.resolve("items_v3.json"), "{\"weapons\": {\"iron_flute\": {\"attack_damage\": 9, \"attack_speed\": -2, \"attributes\": []}},"
                + " \"armor_sets\": {\"bard_armor_t1\": {\"head\": " + piece + ", \"chest\": " + piece + ", \"legs\": " + piece + ", \"feet\": " + piece + "}}}");
        Files.writeString(config.resolve("effects.json"), "{\"inspired_spell_haste_bonus\": 0.3}");
        StandInLoader.start(BardsMod.class.getName(), BardsModClient.class.getName());
    }

    @Test
    void editedValuesReachTheItemsAndEffects() {
        var flute = item("iron_flute");
        assertEquals(9.0, modifier(flute, DAMAGE).amount());
        assertEquals(-2.0, modifier(flute, SPEED).amount());
        assertNull(modifier(flute, SOUND));
        assertEquals(5.0, modifier(item("bard_armor_t1_chest"), ARMOR).amount());
        assertNull(modifier(item("bard_armor_t1_chest"), SOUND));
        assertEquals(0.3, BardsMod.effectsConfig.value.inspired_spell_haste_bonus);
        assertEquals(0.3, ModEffects.INSPIRED.attributeModifiers.values().iterator().next().amount());
    }

    @Test
    void entriesMissingFromTheFilesGetTheirDefaults() throws Exception {
        var flute = item("wooden_flute");
        assertEquals(4.0, modifier(flute, DAMAGE).amount());
        assertEquals(2.0, modifier(flute, SOUND).amount());
        assertEquals(3.0, modifier(item("bard_armor_t2_chest"), ARMOR).amount());
        assertEquals(0.25f, (float) modifier(item("bard_armor_t2_chest"), SOUND).amount());
        var defaults = new EffectsConfig();
        assertEquals(defaults.resoluted_generic_armor_bonus, ModEffects.RESOLUTED.attributeModifiers.get(Attributes.ARMOR).amount());
        assertTrue(Files.readString(dir.resolve("config/bards/effects.json")).contains("\"resoluted_generic_armor_bonus\": " + defaults.resoluted_generic_armor_bonus));
    }
}
