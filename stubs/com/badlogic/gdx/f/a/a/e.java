package com.badlogic.gdx.f.a.a;

import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;

/** Stand-in for libGDX's MoveByAction under its obfuscated name. */
public class e extends MoveByAction {
}
