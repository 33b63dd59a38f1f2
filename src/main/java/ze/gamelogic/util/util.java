/*
 * Small static helpers: logging under the "game" tag, fixed answers for the online and lite
 * checks, a region lookup and a delayed action.
 */
package ze.gamelogic.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class util {
    public static void log(String message) {
        Gdx.app.log("game", message);
    }

    /**
     * The desktop has no online account.
     */
    public static boolean isOnline() {
        return false;
    }

    /**
     * The desktop runs the full version.
     */
    public static boolean isLiteVersion() {
        return false;
    }

    public static TextureRegion findRegion(TextureAtlas atlas, String name) {
        // Returns a new TextureRegion, so a caller can flip or resize it without changing the
        // atlas's own region.
        return new TextureRegion(atlas.findRegion(name));
    }

    /**
     * After delay seconds, action runs on actor.
     */
    public static void runAction(Action action, float delay, Actor actor) {
        // The delay counts down only while the actor acts, so under a paused GameLayer it waits
        // too.
        actor.addAction(Actions.delay(delay, action));
    }
}
