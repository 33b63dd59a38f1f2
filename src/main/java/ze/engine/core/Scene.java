package ze.engine.core;

import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * A plain group holding a screen's content.
 */
public class Scene extends Group {
}
