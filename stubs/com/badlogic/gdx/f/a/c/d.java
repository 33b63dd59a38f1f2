package com.badlogic.gdx.f.a.c;

import com.badlogic.gdx.f.a.f;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Pools;

/** Stand-in for libGDX's ClickListener under its obfuscated name: clicked is b(f, x, y). */
public class d extends ClickListener {
    static {
        // The stage takes its input events from this pool, so the events it hands on are f's.
        Pools.set(InputEvent.class, (Pool) Pools.get(f.class));
    }

    @Override
    public void clicked(InputEvent event, float x, float y) { b((f) event, x, y); }

    public void b(f event, float x, float y) { super.clicked(event, x, y); }
}
