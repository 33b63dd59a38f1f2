package com.badlogic.gdx.f.a.a;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

/** Stand-in for libGDX's SequenceAction under its obfuscated name. */
public class k extends SequenceAction {
    public void a(Action action) { addAction(action); }
}
