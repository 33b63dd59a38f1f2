package com.badlogic.gdx.f.a.b;

import com.badlogic.gdx.f.a.b_2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

/** Stand-in for libGDX's Table under its obfuscated name; its cells are reached through the Cell stand-in b. */
public class h extends Table implements b_2 {
    public b d(Actor actor) { return new b(add(actor)); }

    public void P() { row(); }

    public b Q() { return new b(defaults()); }

    public void R() { center(); }

    public void S() { top(); }

    public void c(boolean transform) { setTransform(transform); }
}
