// Plain stand-in for DataFixerUpper's MapCodec: only what MVO World uses.
package com.mojang.serialization;

public final class MapCodec<A> {
    private final A value;

    private MapCodec(A value) {
        this.value = value;
    }

    public static <A> MapCodec<A> unit(A value) {
        return new MapCodec<>(value);
    }

    public A value() {
        return value;
    }
}
