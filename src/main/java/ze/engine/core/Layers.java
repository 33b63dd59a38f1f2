/*
 * Ordinals index ViewportScaler's layer groups; later constants draw on top.
 */
package ze.engine.core;

/**
 * The stage's layers, drawn in this order: sprite under ui.
 */
public enum Layers {
    sprite,
    ui
}
