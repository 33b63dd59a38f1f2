package com.badlogic.gdx.math;

/** Stand-in for libGDX's Interpolation under its obfuscated name: the constant the screen transitions use. */
public class d {
    public static final Interpolation E = Interpolation.exp5In;
}
