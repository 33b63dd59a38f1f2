package com.badlogic.gdx.graphics.g2d;

/** Stand-in for libGDX's ParticleEffect under its obfuscated name: a(delta) is update. */
public class f extends ParticleEffect {
    public f() { }

    public f(f effect) { super(effect); }

    public void a(float delta) { update(delta); }
}
