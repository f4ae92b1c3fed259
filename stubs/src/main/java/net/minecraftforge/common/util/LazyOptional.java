// Stand-in for Forge's LazyOptional: a capability's data, here always present.
package net.minecraftforge.common.util;

import java.util.function.Consumer;

public class LazyOptional<T> {
    private final T value;

    private LazyOptional(T value) {
        this.value = value;
    }

    public static <T> LazyOptional<T> of(T value) {
        return new LazyOptional<>(value);
    }

    public void ifPresent(Consumer<? super T> consumer) {
        consumer.accept(value);
    }

    public T orElseThrow() {
        return value;
    }
}
