// Stand-in for the NeoForge loader: starts the mod classes named on the command line as the client would, and prints what their mod registered.
package net.neoforged.fml;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import mod.azure.azurelibarmor.common.render.armor.AzArmorRendererRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.registries.RegisterEvent;
import net.spell_engine.api.render.CustomModels;

public final class StandInLoader {
    /** The registries, in the order that their RegisterEvents are posted. */
    public static final List<Registry<?>> REGISTRIES = List.of(BuiltInRegistries.SOUND_EVENT, BuiltInRegistries.MOB_EFFECT,
            BuiltInRegistries.ARMOR_MATERIAL, BuiltInRegistries.ITEM, BuiltInRegistries.CREATIVE_MODE_TAB);

    public static void main(String[] args) throws ReflectiveOperationException {
        start(args);
        print(ModLoadingContext.get().getActiveContainer().getModId());
    }

    /** Loads the classes, posts the RegisterEvents and then client setup; returns the mod bus. */
    public static IEventBus start(String... classNames) throws ReflectiveOperationException {
        var bus = load(classNames);
        registerAll(bus);
        // Only client setup is posted here, while NeoForge posts FMLCommonSetupEvent on the mod
        // bus before it, so common-setup listeners never run under this loader.
        bus.post(new FMLClientSetupEvent());
        return bus;
    }

    /** Constructs the @Mod class with its container active, and registers the client's @EventBusSubscriber classes. */
    public static IEventBus load(String... classNames) throws ReflectiveOperationException {
        var bus = BusBuilder.builder().build();
        for (var name : classNames) {
            var type = Class.forName(name);
            var mod = type.getAnnotation(Mod.class);
            if (mod != null) {
                ModLoadingContext.get().setActiveContainer(new ModContainer(mod.value(), bus));
                // Only a public no-argument constructor is used here, whereas NeoForge can also
                // pass the mod event bus, the ModContainer and the Dist to a @Mod constructor that
                // declares them as parameters.
                type.getConstructor().newInstance();
            }
            var subscriber = type.getAnnotation(EventBusSubscriber.class);
            if (subscriber != null && List.of(subscriber.value()).contains(Dist.CLIENT)) {
                bus.register(type);
            }
        }
        return bus;
    }

    public static void registerAll(IEventBus bus) {
        // Only these five registries get a RegisterEvent here, so a DeferredRegister for any other
        // registry never binds its entries, unlike NeoForge, which posts one for every registry.
        REGISTRIES.forEach(registry -> bus.post(new RegisterEvent(registry)));
    }

    private static void print(String namespace) {
        var items = BuiltInRegistries.ITEM;
        for (var id : ids(items, namespace)) {
            var item = items.get(id);
            var tab = CreativeModeTab.LISTED.keySet().stream().filter(key -> CreativeModeTab.LISTED.get(key).contains(item)).findFirst();
            var durability = item.properties.durability > 0 ? ", durability " + item.properties.durability : "";
            System.out.println("item " + id + modifiers(item.properties.attributes) + durability + ", tab " + tab.map(ResourceKey::location).orElse(null));
            var renderer = AzArmorRendererRegistry.getOrNull(item);
            if (renderer != null) {
                System.out.println("  renderer " + renderer.getClass().getSimpleName() + ": model " + renderer.getModelLocation(null, new ItemStack(item))
                        + ", texture " + renderer.getTextureLocation(null, new ItemStack(item)));
            }
        }
        for (var id : ids(BuiltInRegistries.CREATIVE_MODE_TAB, namespace)) {
            var tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(id);
            var listed = CreativeModeTab.LISTED.getOrDefault(ResourceKey.create(Registries.CREATIVE_MODE_TAB, id), List.of());
            System.out.println("tab " + id + ": title " + tab.title().key() + ", icon " + items.getKey(tab.icon().get().getItem())
                    + ", items " + listed.stream().map(items::getKey).toList());
        }
        for (var id : ids(BuiltInRegistries.MOB_EFFECT, namespace)) {
            var modifiers = new LinkedHashMap<String, AttributeModifier>();
            BuiltInRegistries.MOB_EFFECT.get(id).attributeModifiers.forEach((attribute, modifier) -> modifiers.put(attribute.value().id().toString(), modifier));
            System.out.println("effect " + id + modifiers(modifiers));
        }
        for (var id : ids(BuiltInRegistries.SOUND_EVENT, namespace)) {
            var range = BuiltInRegistries.SOUND_EVENT.get(id).fixedRange();
            System.out.println("sound " + id + (range == null ? ": variable range" : ": fixed range " + range));
        }
        for (var id : ids(BuiltInRegistries.ARMOR_MATERIAL, namespace)) {
            var material = BuiltInRegistries.ARMOR_MATERIAL.get(id);
            System.out.println("armor material " + id + ": defense " + new TreeMap<>(material.defense()) + ", enchantability " + material.enchantmentValue());
        }
        CustomModels.modelIds.forEach(id -> System.out.println("model " + id));
    }

    private static List<ResourceLocation> ids(Registry<?> registry, String namespace) {
        return registry.keySet().stream().filter(id -> id.namespace().equals(namespace)).toList();
    }

    private static String modifiers(Map<String, AttributeModifier> modifiers) {
        return modifiers.entrySet().stream().map(entry -> ", " + entry.getKey() + " " + entry.getValue().operation() + " " + (float) entry.getValue().amount())
                .collect(Collectors.joining()).replaceFirst("^, ", ": ");
    }
}
