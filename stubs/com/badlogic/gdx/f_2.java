package com.badlogic.gdx;

import com.badlogic.gdx.files.FileHandle;

/** Stand-in for libGDX's Gdx under its obfuscated name: the input (d) and files (e) it is read through. */
public class f_2 {
    public static final Input d = new Input();
    public static final Files e = new Files();

    /** Gdx.input. */
    public static class Input {
        public boolean c(int key) { return Gdx.input.isKeyPressed(key); }

        public boolean d(int key) { return Gdx.input.isKeyJustPressed(key); }
    }

    /** Gdx.files. */
    public static class Files {
        public File b(String path) { return new File(Gdx.files.internal(path)); }
    }

    /** A FileHandle. */
    public static class File {
        final FileHandle handle;

        File(FileHandle handle) { this.handle = handle; }

        public String n() { return handle.readString(); }
    }
}
