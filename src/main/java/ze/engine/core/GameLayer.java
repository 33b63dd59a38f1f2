/*
 * A scene2d group with a pause switch and a clear that stops motion without removing actors.
 * Pausing skips act for the whole subtree, so the children's actions, delays and sequences stay
 * where they are until it is unpaused. Drawing is not overridden and goes on while paused.
 */
package ze.engine.core;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;

/**
 * A layer of the game table. While paused it does not act, so what it holds and schedules waits.
 */
public class GameLayer extends Group {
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
    public void act(float delta) {
        if (!paused) super.act(delta);
    }

    /**
     * Drops what the layer and everything on it have scheduled (a walk, a roll) and keeps its children.
     */
    @Override
    public void clear() {
        clearActions(this);
    }

    /**
     * Depth first: each actor loses its actions before its children are visited, so groups nested
     * at any depth are stopped too.
     */
    static void clearActions(Actor actor) {
        actor.clearActions();
        if (actor instanceof Group)
            for (Actor child : ((Group) actor).getChildren()) clearActions(child);
    }
}
