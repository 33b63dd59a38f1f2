package com.badlogic.gdx.graphics;

import com.badlogic.gdx.files.FileHandle;

/** Stand-in for libGDX's Texture under its obfuscated name. */
public class m extends Texture {
    public m(FileHandle file) { super(file); }
}
