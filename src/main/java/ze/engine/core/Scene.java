package ze.engine.core;

/**
 * A plain group holding a screen's content.
 */
public class Scene extends com.badlogic.gdx.f.a.e {
}
