/*
 * Fades the whole stage root, and with it every layer, to transparent over the duration with the
 * given interpolation, then runs the callback as the sequence's last step. The root stays
 * transparent until a newly created screen's show resets its alpha.
 */
package ze.engine.transition;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import ze.engine.core.ViewportScaler;

/**
 * Fades the current screen out, then runs the switch.
 */
public class ScreenTransition {
    float duration;
    Interpolation interpolation;

    public static ScreenTransition create(float duration, int type, int steps, Interpolation interpolation) {
        ScreenTransition transition = new ScreenTransition();
        transition.duration = duration;
        transition.interpolation = interpolation;
        return transition;
    }

    public void play(Runnable then) {
        ViewportScaler.stage.getRoot().addAction(Actions.sequence(Actions.fadeOut(duration, interpolation), Actions.run(then)));
    }
}
