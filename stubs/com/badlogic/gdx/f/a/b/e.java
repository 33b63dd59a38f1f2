package com.badlogic.gdx.f.a.b;

import com.badlogic.gdx.f.a.b_2;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.StringBuilder;

/** Stand-in for libGDX's Label under its obfuscated name. */
public class e extends Label implements b_2 {
    public e(CharSequence text, LabelStyle style) { super(text, style); }

    public void h(float scale) { setFontScale(scale); }

    public void c(boolean wrap) { setWrap(wrap); }

    public void e(int alignment) { setAlignment(alignment); }

    public void a(CharSequence text) { setText(text); }

    public StringBuilder c() { return getText(); }
}
