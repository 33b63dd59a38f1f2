package com.badlogic.gdx.math;

/** Stand-in for libGDX's Vector2 under its obfuscated name. */
public class k extends Vector2 {
    public k(float x, float y) { super(x, y); }
}
