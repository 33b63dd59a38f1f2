package com.badlogic.gdx.f.a.b;

import com.badlogic.gdx.f.a.b_2;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/** Stand-in for libGDX's Image under its obfuscated name. setPosition(x, y) reaches a(x, y), which subclasses override. */
public class d extends Image implements b_2 {
    public d(TextureRegion region) { super(region); }

    @Override
    public void setPosition(float x, float y) { a(x, y); }

    public void a(float x, float y) { super.setPosition(x, y); }

    public void a(Drawable drawable) { setDrawable(drawable); }

    public Drawable c() { return getDrawable(); }
}
