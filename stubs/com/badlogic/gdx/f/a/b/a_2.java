package com.badlogic.gdx.f.a.b;

import com.badlogic.gdx.f.a.b_2;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/** Stand-in for libGDX's Button under its obfuscated name. */
public class a_2 extends Button implements b_2 {
    public a_2(Drawable up) { super(up); }

    public void c(boolean transform) { setTransform(transform); }
}
