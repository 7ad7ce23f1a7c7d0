/*
 * Starts the mod once in an empty temporary working directory, so no config exists yet. It checks
 * the default config files the mod writes, and the flutes, armor sets, spell books, effects and
 * sounds it registers. It also checks the creative tab listing, the sound helper and the client's
 * armor renderers. The static helpers and attribute ids are shared with EditedConfigTest and
 * LoadOrderTest. The bus kept from start lets the last test post the register events a second
 * time.
 */
package net.caltavan.bards;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import mod.azure.azurelibarmor.common.render.armor.AzArmorRendererRegistry;
import net.caltavan.bards.client.armor.BardsArmorModel;
import net.caltavan.bards.config.EffectsConfig;
import net.caltavan.bards.effect.ModEffects;
import net.caltavan.bards.item.ModFlutes;
import net.caltavan.bards.item.ModGroup;
import net.caltavan.bards.item.armor.Armors;
import net.caltavan.bards.util.SoundHelper;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.StandInLoader;
import net.spell_engine.api.render.CustomModels;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FirstStartTest {
    /**
     * Attribute ids in the namespace:path form that Item.Properties.attributes uses as keys.
     */
    static final String DAMAGE = "minecraft:generic.attack_damage", ARMOR = "minecraft:generic.armor", SOUND = "more_spell_attributes:sound";
    @TempDir
    static Path dir;
    static IEventBus bus;

    @BeforeAll
    static void start() throws Exception {
        System.setProperty("user.dir", dir.toString());
        // The returned bus is kept so repeatedRegisterEventsRegisterNothingTwice can post the
        // register events again.
        bus = StandInLoader.start(BardsMod.class.getName(), BardsModClient.class.getName());
    }

    /**
     * Every item, material, effect, sound and model the tests look up lives in the bards
     * namespace.
     */
    static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath("bards", path);
    }

    /**
     * Reads one modifier amount from an item's properties. An item with no modifier for that
     * attribute gets null from the map, so .amount() then throws NullPointerException.
     */
    static double amount(String item, String attribute) {
        return BuiltInRegistries.ITEM.get(id(item)).properties.attributes.get(attribute).amount();
    }

    /**
     * One entry count per registry, in StandInLoader.REGISTRIES order. Comparing two snapshots
     * shows whether any registration happened in between.
     */
    static List<Integer> sizes() {
        return StandInLoader.REGISTRIES.stream().map(registry -> registry.keySet().size()).toList();
    }

    /**
     * If the tab has listed nothing yet, get gives null and contains then throws.
     */
    static boolean listed(Item item) {
        return CreativeModeTab.LISTED.get(ModGroup.KEY).contains(item);
    }

    @Test
    void firstStartWritesTheDefaultConfigs() throws Exception {
        var items = JsonParser.parseString(Files.readString(dir.resolve("config/bards/items_v3.json"))).getAsJsonObject();
        // The default items config has exactly the four flutes and the two armor sets.
        assertEquals(Set.of("wooden_flute", "iron_flute", "netherite_flute", "starforged_flute"), items.getAsJsonObject("weapons").keySet());
        assertEquals(Set.of("bard_armor_t1", "bard_armor_t2"), items.getAsJsonObject("armor_sets").keySet());
        // Compared as parsed JSON trees, so spacing and field order in the file do not matter, but
        // every field of a fresh EffectsConfig must be present with its default.
        assertEquals(new Gson().toJsonTree(new EffectsConfig()), JsonParser.parseString(Files.readString(dir.resolve("config/bards/effects.json"))));
    }

    @Test
    void flutesAreRegisteredWithTheirConfigInTheTab() {
        // Each flute gets the same damage and speed, plus its own sound bonus, from 2 for wood up
        // to 6 for starforged.
        Map.of("wooden_flute", 2.0, "iron_flute", 4.0, "netherite_flute", 5.0, "starforged_flute", 6.0).forEach((name, bonus) -> {
            // Compared as floats: -3.2f widens to about -3.2000000477 as a double, which would not
            // equal the double literal -3.2.
            assertEquals(List.of(4f, -3.2f), List.of((float) amount(name, DAMAGE), (float) amount(name, "minecraft:generic.attack_speed")));
            assertEquals(bonus, amount(name, SOUND));
            assertTrue(listed(BuiltInRegistries.ITEM.get(id(name))));
        });
        var tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(ModGroup.ID);
        assertEquals("itemGroup.bards.bards", tab.title().key());
        // The tab icon is built from the registered iron flute object itself.
        assertSame(BuiltInRegistries.ITEM.get(id("iron_flute")), tab.icon().get().getItem());
    }

    @Test
    void armorMaterialsAndPiecesGetTheirSetConfigs() {
        var t1 = BuiltInRegistries.ARMOR_MATERIAL.get(id("bard_armor_t1"));
        // The tier one defense values add up to 7, the 1 + 3 + 2 + 1 that the pieces' armor
        // modifiers show below.
        assertEquals(7, t1.defense().values().stream().mapToInt(Integer::intValue).sum());
        assertEquals(List.of(9, 12), List.of(t1.enchantmentValue(), Armors.material_bard_armor_t2.get().enchantmentValue()));
        var pieces = List.of(Armors.bardArmorSet_t1.head, Armors.bardArmorSet_t1.chest, Armors.bardArmorSet_t1.legs, Armors.bardArmorSet_t1.feet,
                Armors.bardArmorSet_t2.head, Armors.bardArmorSet_t2.chest, Armors.bardArmorSet_t2.legs, Armors.bardArmorSet_t2.feet);
        // Armor per piece in head, chest, legs, feet order, the same for both tiers.
        assertEquals(List.of(1.0, 3.0, 2.0, 1.0, 1.0, 3.0, 2.0, 1.0), pieces.stream().map(piece -> piece.properties.attributes.get(ARMOR).amount()).toList());
        assertTrue(pieces.stream().allMatch(FirstStartTest::listed));
        // The Armors field and the registry entry are one and the same object.
        assertSame(Armors.bardArmorSet_t2.legs, BuiltInRegistries.ITEM.get(id("bard_armor_t2_legs")));
        assertEquals(List.of(15, 25), List.of(Armors.bardArmorSet_t1.head.properties.durability, Armors.bardArmorSet_t2.legs.properties.durability));
        assertEquals(1.0, amount("bard_armor_t1_chest", SOUND));
        // Record equality checks the id (the piece's own item id), the amount and the operation at
        // once; 0.25f widens to exactly 0.25.
        assertEquals(new AttributeModifier(id("bard_armor_t2_legs"), 0.25f, Operation.ADD_MULTIPLIED_BASE), Armors.bardArmorSet_t2.legs.properties.attributes.get(SOUND));
        // 0.025 has no exact float, so the amount is narrowed before it is compared with the float
        // literal.
        assertEquals(0.025f, (float) amount("bard_armor_t2_legs", "spell_power:haste"));
    }

    @Test
    void threeSpellBooksAreInTheTab() {
        // The book name is passed as the failure message, so a failing assertion names the missing
        // book.
        List.of("bards_war", "bards_magic", "bards_endurance").forEach(name -> assertTrue(listed(BuiltInRegistries.ITEM.get(id(name))), name));
    }

    @Test
    void fiveEffectsAreRegisteredWithTheConfiguredModifiers() {
        var config = new EffectsConfig();
        // The amounts must come back in the order each effect added its modifiers, since the stub
        // keeps them in a LinkedHashMap; inspired has one modifier and the others two.
        Map.of("motivated", List.of(config.motivated_melee_attack_speed_bonus, config.motivated_ranged_attack_speed_bonus),
                "incited", List.of(config.incited_melee_attack_power_bonus, config.incited_ranged_attack_power_bonus),
                "inspired", List.of(config.inspired_spell_haste_bonus),
                "concentrated", List.of(config.concentrated_critical_damage_bonus, config.concentrated_critical_chance_bonus),
                "resoluted", List.of(config.resoluted_generic_armor_bonus, config.resoluted_generic_knockback_resistance_bonus)
        ).forEach((name, amounts) -> assertEquals(amounts, BuiltInRegistries.MOB_EFFECT.get(id(name)).attributeModifiers.values()
                .stream().map(AttributeModifier::amount).toList(), name));
        assertSame(ModEffects.RESOLUTED, BuiltInRegistries.MOB_EFFECT.get(id("resoluted")));
        // Both Resoluted modifiers are flat additions, so a bonus of 2 means two armor points.
        assertEquals(List.of(Operation.ADD_VALUE, Operation.ADD_VALUE),
                ModEffects.RESOLUTED.attributeModifiers.values().stream().map(AttributeModifier::operation).toList());
    }

    @Test
    void fiveSoundsAreRegisteredAndTheLargeFluteHasAFixedRange() {
        // The stub registry starts empty, so all five entries are the mod's own.
        assertEquals(5, BuiltInRegistries.SOUND_EVENT.keySet().size());
        // The large flute is heard up to 32 blocks at any volume, while the loop sound's null
        // range means its range follows volume.
        assertEquals(32f, BuiltInRegistries.SOUND_EVENT.get(id("large_flute_sound")).fixedRange());
        assertNull(BuiltInRegistries.SOUND_EVENT.get(id("loop_flute_sound")).fixedRange());
    }

    @Test
    void playSoundEventPlaysAtTheEntityWithVolumeAndPitchOne() {
        // The level records each sound played, so the call's arguments can be compared afterwards.
        var level = new Level();
        var entity = new Entity();
        entity.setPos(1, 2, 3);
        var sound = BuiltInRegistries.SOUND_EVENT.get(id("basic_flute_attack"));
        SoundHelper.playSoundEvent(level, entity, sound);
        // A null player first, then the entity's position 1, 2, 3, the PLAYERS source, and a
        // volume and pitch of 1.
        assertEquals(List.of(new Level.PlayedSound(null, 1, 2, 3, sound, SoundSource.PLAYERS, 1, 1)), level.playedSounds);
    }

    @Test
    void clientSetupRegistersProjectileModelsAndOneRendererForAllArmor() {
        var notes = List.of("red_single_note", "blue_single_note", "grey_single_note", "red_double_note", "grey_double_note");
        // The five note models are registered in this order, and each one has a model file on the
        // test classpath.
        assertEquals(notes.stream().map(note -> id("projectile/" + note)).toList(), CustomModels.modelIds);
        notes.forEach(note -> assertNotNull(getClass().getResource("/assets/bards/models/projectile/" + note + ".json"), note));
        // Taken from one tier one piece; every piece of both sets must map to this same renderer,
        // which picks the texture from the stack it is given.
        var renderer = AzArmorRendererRegistry.getOrNull(Armors.bardArmorSet_t1.head);
        Map.of("bard_armor_t1", Armors.bardArmorSet_t1, "bard_armor_t2", Armors.bardArmorSet_t2).forEach((tier, set) -> {
            for (var piece : List.of(set.head, set.chest, set.legs, set.feet)) {
                assertSame(renderer, AzArmorRendererRegistry.getOrNull(piece));
                assertEquals(id("textures/armor/" + tier + ".png"), renderer.getTextureLocation(null, new ItemStack(piece)));
            }
            assertNotNull(getClass().getResource("/assets/bards/textures/armor/" + tier + ".png"), tier);
        });
        // Both tiers share one geo model; only the texture changes from tier to tier.
        assertEquals(id("geo/bards_armor.geo.json"), renderer.getModelLocation(null, new ItemStack(Armors.bardArmorSet_t2.feet)));
        assertNotNull(getClass().getResource("/assets/bards/geo/bards_armor.geo.json"));
    }

    @Test
    void textureFromGivesTierOneForANullOrOtherStack() {
        var tierOne = id("textures/armor/bard_armor_t1.png");
        // A null stack and a stack that is not bard armor both fall back to the tier one texture.
        assertEquals(tierOne, BardsArmorModel.textureFrom(null));
        assertEquals(tierOne, BardsArmorModel.textureFrom(new ItemStack(ModFlutes.IRON_FLUTE.item())));
    }

    @Test
    void repeatedRegisterEventsRegisterNothingTwice() {
        // Posting the register events again must change no registry's size. Since
        // Registry.register throws on a duplicate id, passing also shows that nothing was
        // registered a second time.
        var sizes = sizes();
        StandInLoader.registerAll(bus);
        assertEquals(sizes, sizes());
    }
}
