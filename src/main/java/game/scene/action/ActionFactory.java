package game.scene.action;

import com.badlogic.gdx.scenes.scene2d.Action;

/**
 * An action around a callback: it runs the callback each frame until the callback returns true.
 */
public class ActionFactory extends Action {
    ActionCallback callback;

    public interface ActionCallback {
        boolean act(float delta, com.badlogic.gdx.f.a.b_2 actor);
    }

    public static ActionFactory create(ActionCallback callback) {
        ActionFactory action = new ActionFactory();
        action.callback = callback;
        return action;
    }

    @Override
    public boolean act(float delta) {
        return callback.act(delta, (com.badlogic.gdx.f.a.b_2) getActor());
    }
}
