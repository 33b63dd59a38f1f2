package com.badlogic.gdx.f.a.c;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/** Stand-in for libGDX's TextureRegionDrawable under its obfuscated name. */
public class l extends TextureRegionDrawable {
    public l(TextureRegion region) { super(region); }
}
