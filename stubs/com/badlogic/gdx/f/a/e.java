package com.badlogic.gdx.f.a;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.a_2;

/** Stand-in for libGDX's Group under its obfuscated name. act reaches the letter subclasses override. */
public class e extends Group implements b_2 {
    @Override
    public void act(float delta) { a(delta); }

    public void a(float delta) { super.act(delta); }

    public void a(float x, float y) { super.setPosition(x, y); }

    public void b(Actor actor) { addActor(actor); }

    public boolean c(Actor actor) { return removeActor(actor); }

    /** The children, as a copy. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public a_2<b_2> E() { return new a_2(getChildren()); }
}
