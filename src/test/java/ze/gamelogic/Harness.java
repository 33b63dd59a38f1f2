/*
 * Runs TlmnGame on a headless libGDX app whose loop never renders, with GL, graphics and input
 * replaced, and drives it by rendering the current screen in fixed frames of 1/60 s. Tests share
 * static state, and start resets the preferences, log, platform calls, random seed and resume
 * flag, so each test begins with start or resume. Clicks reach the stage as a touch down and up in
 * screen pixels, followed by one frame. The finders walk the actor tree by class or by label text.
 */
package ze.gamelogic;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.backends.headless.HeadlessApplicationLogger;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

import game.TlmnGame;
import ze.engine.core.ViewportScaler;
import ze.gamelogic.game.GameController;
import ze.platform.Platform;

/**
 * Starts the game on the headless backend, as the launcher does, and drives it: frames, clicks on the stage, keys.
 */
public class Harness {
    /**
     * Set by start; frames render its current screen, so start must come before any other helper.
     */
    public static TlmnGame game;
    /**
     * Each platform call as its method name, plus the first argument in parentheses when there is
     * one, e.g. "recordEvent(MenuScreen)" or "onStart".
     */
    public static final List<String> calls = new ArrayList<>();
    public static final List<String> logged = new ArrayList<>();
    /**
     * The key reported as pressed; -1 means none, and frames reset it after every frame, so a
     * press lasts one frame.
     */
    static int key = -1;

    public static void start() {
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        // A negative rate keeps the headless loop from ever calling render, and its listener is
        // empty, so only these helpers advance the game.
        config.updatesPerSecond = -1;
        // Preferences go to a directory of their own under the working directory.
        config.preferencesDirectory = ".prefs-test/";
        new HeadlessApplication(new ApplicationAdapter() {}, config);
        // Assigned after the application is built, so these take the place of whatever the
        // headless backend installed.
        Gdx.gl = Gdx.gl20 = glThatCompiles();
        // A 1280x720 window matches the world size, so the FitViewport maps one world unit to one
        // pixel with no bars and the conversion in clickAt is exact.
        Gdx.graphics = new MockGraphics() {
            @Override
            public int getWidth() { return 1280; }

            @Override
            public int getHeight() { return 720; }

            @Override
            public int getBackBufferWidth() { return 1280; }

            @Override
            public int getBackBufferHeight() { return 720; }
        };
        // Both checks read the key field, so a key counts as just pressed and held for the one
        // frame that press sets it.
        Gdx.input = new MockInput() {
            @Override
            public boolean isKeyJustPressed(int k) { return k == key; }

            @Override
            public boolean isKeyPressed(int k) { return k == key; }
        };
        // Empties the preferences an earlier test left behind; otherwise its save or settings
        // would reach this test's menu.
        Gdx.app.getPreferences("ze.gamelogic").clear();
        // Keeps every log message, so tests can count lines, as debugKeys does after pressing P.
        Gdx.app.setApplicationLogger(new HeadlessApplicationLogger() {
            @Override
            public void log(String tag, String message) { logged.add(message); }
        });
        logged.clear();
        calls.clear();
        // A fixed seed makes MathUtils.random give the same sequence on every run.
        MathUtils.random.setSeed(7);
        // A static set by an earlier test would otherwise carry over into this one.
        GameController.resumeFromSave = false;
        // The platform is a proxy that records each call it receives and returns null.
        game = new TlmnGame((Platform) Proxy.newProxyInstance(Platform.class.getClassLoader(), new Class[]{Platform.class},
                (proxy, method, args) -> {
                    calls.add(method.getName() + (args == null || args.length == 0 ? "" : "(" + args[0] + ")"));
                    return null;
                }));
        // create is called directly because the loop never calls it; the two frames then give the
        // menu its first show and start its actions.
        game.create();
        frames(2);
    }

    /**
     * Starts the game with a saved round and resumes it from the start menu. A save is, in order: the pending roll
     * (-1 for none), the active seats, the human seats, four steps per active seat, the seat to play.
     */
    public static void resume(String save) {
        start();
        // The save is written after start, since start clears preferences, and before the click
        // whose dialog depends on it.
        Gdx.app.getPreferences("ze.gamelogic").putString("data", save).flush();
        // This point opens the setup dialog, or the resume dialog when a save exists.
        clickAt(0, -200);
        seconds(0.3f);
        clickText("RESUME");
        // 2.5 s, 150 frames, covers the screen fade and the table's start.
        seconds(2.5f);
    }

    /** From the start menu, through the setup dialog, to the table. */
    public static void newGame(boolean againstComputer, int players, int colour) {
        // Each click follows the setup dialog's layout: mode at (0,0) or (0,-220), player count at
        // x -150 or 150, then the button at (0,-240) after each choice. The 0.3 s waits let each
        // panel's 0.25 s show finish.
        clickAt(0, -200);
        seconds(0.3f);
        clickAt(0, againstComputer ? 0 : -220);
        seconds(0.3f);
        clickAt(players == 2 ? -150 : 150, -30);
        clickAt(0, -240);
        seconds(0.3f);
        // Positions for colour indices 0 to 3: left, top, right and bottom of the centre.
        float[][] colours = {{-200, 20}, {0, 140}, {200, 20}, {0, -130}};
        clickAt(colours[colour][0], colours[colour][1]);
        clickAt(0, -240);
        seconds(2);
    }

    /** A GL that does nothing, hands out fresh names and reports every shader as compiled and linked. */
    static GL20 glThatCompiles() {
        // Kept in a one-element array so the lambda can increment it; counting starts at 1 because
        // GL reserves 0 for no object.
        int[] names = {1};
        return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class[]{GL20.class}, (proxy, method, args) -> {
            String name = method.getName();
            // Writes 1 into the result buffer for compile and link status queries, so shader
            // programs count as built; other queries leave their buffers untouched.
            if ((name.equals("glGetShaderiv") || name.equals("glGetProgramiv"))
                    && ((int) args[1] == GL20.GL_COMPILE_STATUS || (int) args[1] == GL20.GL_LINK_STATUS))
                ((IntBuffer) args[2]).put(0, 1);
            Class<?> type = method.getReturnType();
            // Example: the first glGenTexture returns 1 and a following glCreateShader 2; every
            // other int call returns 0.
            if (type == int.class) return name.startsWith("glGen") || name.startsWith("glCreate") ? names[0]++ : 0;
            // Info logs come back as empty strings; void and object results are null.
            if (type == boolean.class) return false;
            if (type == String.class) return "";
            return null;
        });
    }

    public static Stage stage() {
        return ViewportScaler.stage;
    }

    public static void frames(int n) {
        for (int i = 0; i < n; i++) {
            // Every frame uses the same 1/60 s delta, so one second is 60 frames of game time
            // whatever the real time.
            game.getScreen().render(1 / 60f);
            key = -1;
        }
    }

    public static void seconds(float s) {
        // Rounds up to whole frames: 0.5 s gives 30 and 2.5 s gives 150.
        frames((int) Math.ceil(s * 60));
    }

    /** Presses a key for one frame. */
    public static void press(int k) {
        key = k;
        frames(1);
    }

    public static void click(Actor actor) {
        // The centre is converted to stage coordinates, which take in the offsets and scale of
        // every parent.
        Vector2 centre = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        clickAt(centre.x, centre.y);
    }

    /** Clicks the stage at a point of the world, (0,0) being the screen centre. */
    public static void clickAt(float x, float y) {
        // World to screen pixels with y pointing down, as touch events expect: world (0,0) becomes
        // pixel (640,360).
        Vector2 screen = stage().stageToScreenCoordinates(new Vector2(x, y));
        // A down and an up at the same point make a ClickListener click; the frame afterwards lets
        // the actions it started begin.
        stage().touchDown((int) screen.x, (int) screen.y, 0, Input.Buttons.LEFT);
        stage().touchUp((int) screen.x, (int) screen.y, 0, Input.Buttons.LEFT);
        frames(1);
    }

    public static <T extends Actor> List<T> all(Class<T> type) {
        return all(stage().getRoot(), type);
    }

    public static <T extends Actor> List<T> all(Group root, Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(root, type, found);
        return found;
    }

    static <T extends Actor> void collect(Group group, Class<T> type, List<T> found) {
        // Walks a copy of each child list in pre-order, each actor before its children, so find
        // returns the first match in that order.
        for (Actor child : new Array<>(group.getChildren())) {
            if (type.isInstance(child)) found.add(type.cast(child));
            if (child instanceof Group) collect((Group) child, type, found);
        }
    }

    public static <T extends Actor> T find(Class<T> type) {
        List<T> found = all(type);
        // null when nothing on the stage matches.
        return found.isEmpty() ? null : found.get(0);
    }

    /** Clicks the last label showing the text; a label lets the click through to what lies under it. */
    public static void clickText(String text) {
        Label last = null;
        // A later match replaces an earlier one, so a dialog label added after the same text lower
        // in the tree is the one clicked.
        for (Label label : all(Label.class)) if (label.getText().toString().equals(text)) last = label;
        click(last);
    }

    public static List<String> texts() {
        List<String> texts = new ArrayList<>();
        // Order follows the tree walk; the tests' containsAll checks do not depend on it.
        for (Label label : all(Label.class)) texts.add(label.getText().toString());
        return texts;
    }
}
