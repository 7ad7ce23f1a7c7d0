// Stand-in for NeoForge's DeferredHolder: an entry of a DeferredRegister, bound when its registry is registered.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    private final ResourceLocation id;
    private final Supplier<? extends T> supplier;
    private T value;

    DeferredHolder(ResourceLocation id, Supplier<? extends T> supplier) {
        this.id = id;
        this.supplier = supplier;
    }

    /** Registers the value on the first call only. */
    void bind(Registry<R> registry) {
        if (value == null) {
            value = Registry.register(registry, id, supplier.get());
        }
    }

    @Override
    public T get() {
        if (value == null) {
            throw new IllegalStateException(id + " is not registered yet");
        }
        return value;
    }

    @Override
    public R value() {
        return get();
    }
}
