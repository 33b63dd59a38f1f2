package com.badlogic.gdx.utils;

/** Stand-in for libGDX's Array under its obfuscated name. */
public class a_2<T> extends Array<T> {
    public a_2() { }

    public a_2(T[] array) { super(array); }

    public a_2(Array<? extends T> array) { super(array); }

    public void a(T value) { add(value); }

    public T a(int index) { return get(index); }

    public boolean a(T value, boolean identity) { return contains(value, identity); }

    public void b(int index, T value) { insert(index, value); }
}
