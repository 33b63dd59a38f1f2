package com.badlogic.gdx.f.a.b;

import com.badlogic.gdx.scenes.scene2d.ui.Cell;

/**
 * Stand-in for libGDX's Cell under its obfuscated name. Tables make their own cells, so this hands each call on to
 * the cell it wraps.
 */
public class b {
    final Cell<?> cell;

    b(Cell<?> cell) { this.cell = cell; }

    public b a(float width) { cell.width(width); return this; }

    public b b(float height) { cell.height(height); return this; }

    public b c(float space) { cell.space(space); return this; }

    public b d(float pad) { cell.pad(pad); return this; }

    public b e(float padLeft) { cell.padLeft(padLeft); return this; }

    public b a(int align) { cell.align(align); return this; }

    public b c() { cell.center(); return this; }
}
