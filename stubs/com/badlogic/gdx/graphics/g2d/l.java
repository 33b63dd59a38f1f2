package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;

/** Stand-in for libGDX's TextureAtlas under its obfuscated name: a(name) is findRegion, as the region stand-in m. */
public class l extends TextureAtlas {
    public l(FileHandle packFile) { super(packFile); }

    public m a(String name) { return new m(findRegion(name)); }
}
