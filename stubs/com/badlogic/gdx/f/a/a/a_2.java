package com.badlogic.gdx.f.a.a;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

/** Stand-in for libGDX's Actions under its obfuscated name: each factory hands on to the real one. */
public class a_2 {
    public static MoveToAction a(float x, float y, int alignment, float duration) {
        return Actions.moveToAligned(x, y, alignment, duration);
    }

    /** moveBy, made as the MoveByAction stand-in e, as Actions.moveBy makes its own. */
    public static e a(float amountX, float amountY, float duration) {
        e action = Actions.action(e.class);
        action.setAmount(amountX, amountY);
        action.setDuration(duration);
        return action;
    }

    public static ScaleToAction b(float x, float y, float duration) { return Actions.scaleTo(x, y, duration); }

    public static DelayAction b(float duration) { return Actions.delay(duration); }

    public static SequenceAction a(Action first, Action second) { return Actions.sequence(first, second); }

    public static RepeatAction a(Action action) { return Actions.forever(action); }
}
