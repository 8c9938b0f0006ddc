package com.yy.android.sniper.api.utils;

import java.util.NoSuchElementException;

/**
 * Holds a value that may be null, as java.util.Optional does, for callers of DartsApi.getDarts.
 */
public class CompatOptional<T> {

    private final T value;

    /**
     * Private, so instances come only from ofNullable, which accepts null.
     */
    private CompatOptional(T value) {
        this.value = value;
    }

    public static <T> CompatOptional<T> ofNullable(T value) {
        return new CompatOptional<>(value);
    }

    public boolean isPresent() {
        return value != null;
    }

    /**
     * Throws instead of returning null; check isPresent first.
     */
    public T get() {
        if (value == null) {
            throw new NoSuchElementException("No value present");
        }
        return value;
    }
}
