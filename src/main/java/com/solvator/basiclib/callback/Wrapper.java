package com.solvator.basiclib.callback;

/**
 * Holds a value that may be null, for streams (RxJava 2) that do not allow null items.
 */
public class Wrapper<T> {

    private final T value;

    public Wrapper(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }
}
