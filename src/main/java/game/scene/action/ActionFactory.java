/*
 * Wraps a callback as a scene2d action. Each frame the owning actor's act passes it the delta and
 * that actor, and a true result tells the actor to drop the action.
 */
package game.scene.action;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * An action around a callback: it runs the callback each frame until the callback returns true.
 */
public class ActionFactory extends Action {
    ActionCallback callback;

    public interface ActionCallback {
        boolean act(float delta, Actor actor);
    }

    public static ActionFactory create(ActionCallback callback) {
        ActionFactory action = new ActionFactory();
        action.callback = callback;
        return action;
    }

    @Override
    public boolean act(float delta) {
        return callback.act(delta, getActor());
    }
}
