package ze.engine.core;

import com.badlogic.gdx.scenes.scene2d.Touchable;

/**
 * A layer of the game table. While paused it does not act, so what it holds and schedules waits.
 */
public class GameLayer extends com.badlogic.gdx.f.a.e {
    boolean paused;

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    /**
     * Whether the layer itself takes touches; its children always do.
     */
    public void setInteractive(boolean interactive) {
        setTouchable(interactive ? Touchable.enabled : Touchable.childrenOnly);
    }

    @Override
    public void a(float delta) {
        if (!paused) super.a(delta);
    }

    /**
     * Drops what the layer has scheduled and keeps its children.
     */
    @Override
    public void clear() {
        clearActions();
    }
}
