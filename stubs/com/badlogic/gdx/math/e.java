package com.badlogic.gdx.math;

/** Stand-in for libGDX's MathUtils under its obfuscated name. */
public class e {
    public static int a(int start, int end) { return MathUtils.random(start, end); }
}
