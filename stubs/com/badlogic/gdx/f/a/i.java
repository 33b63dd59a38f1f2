package com.badlogic.gdx.f.a;

import com.badlogic.gdx.scenes.scene2d.Touchable;

/** Stand-in for libGDX's Touchable under its obfuscated name. */
public class i {
    public static final Touchable disabled = Touchable.disabled;
}
