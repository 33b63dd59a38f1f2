package com.badlogic.gdx.graphics;

/** Stand-in for libGDX's Color under its obfuscated name: the colour constant the code reads. */
public class b_2 {
    public static final Color c = Color.WHITE;
}
