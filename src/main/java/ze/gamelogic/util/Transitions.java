/*
 * Schedules scene2d actions on a popup group, each lasting a quarter second. The scale and fade
 * actions are added separately, so they run side by side. show pairs a swing-out from half size
 * with a fade in from zero; hide pairs a swing-in shrink with a fade-out. Any callback, including
 * removal, waits for the fade to end.
 */
package ze.gamelogic.util;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * Popup panel animations: in, out then a callback, out then removal. show and hide also scale the panel about the
 * screen centre; the fades change only its alpha.
 */
public class Transitions {
    static final float DURATION = 0.25f;

    public interface Callback {
        void onDone();
    }

    public static void show(Group panel) {
        panel.setScale(0.5f);
        panel.addAction(Actions.scaleTo(1, 1, DURATION, Interpolation.swingOut));
        fadeIn(panel);
    }

    public static void fadeIn(Group panel) {
        // Alpha is set to zero first, so the fade starts from invisible even if the panel was
        // already showing.
        panel.getColor().a = 0;
        panel.addAction(Actions.fadeIn(DURATION));
    }

    public static void hide(Group panel, Callback callback) {
        panel.addAction(Actions.scaleTo(0.5f, 0.5f, DURATION, Interpolation.swingIn));
        fadeOut(panel, callback);
    }

    public static void fadeOut(Group panel, final Callback callback) {
        panel.addAction(Actions.sequence(Actions.fadeOut(DURATION), Actions.run(new Runnable() {
            @Override
            public void run() {
                // The null check lets callers fade out without a callback.
                if (callback != null) callback.onDone();
            }
        })));
    }

    public static void dismiss(Group panel) {
        // The panel leaves its parent only after the 0.25-second fade has finished.
        hide(panel, remover(panel));
    }

    public static void animateOut(Group panel) {
        fadeOut(panel, remover(panel));
    }

    static Callback remover(final Group panel) {
        return new Callback() {
            @Override
            public void onDone() {
                panel.remove();
            }
        };
    }
}
