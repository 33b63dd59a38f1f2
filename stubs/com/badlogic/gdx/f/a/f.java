package com.badlogic.gdx.f.a;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

/** Stand-in for libGDX's InputEvent under its obfuscated name; the stage's events are made of this class (see f.a.c.d). */
public class f extends InputEvent {
}
