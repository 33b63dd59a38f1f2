package com.badlogic.gdx.graphics.g2d;

/** Stand-in for libGDX's TextureRegion under its obfuscated name. */
public class m extends TextureRegion {
    public m(TextureRegion region) { super(region); }

    public int n() { return getRegionWidth(); }

    public int o() { return getRegionHeight(); }
}
