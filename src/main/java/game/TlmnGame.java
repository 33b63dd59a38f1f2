/*
 * Holds the running game and its platform in static fields, so screens reach them without being
 * handed a reference. The constructor stores the platform before libGDX calls create. create then
 * builds the shared stage, loads the font and shows the menu, in that order. The stage has to
 * exist before the first setScreen, because a screen's first show clears the stage's layers.
 */
package game;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Screen;

import ze.engine.core.ViewportScaler;
import ze.engine.transition.ScreenTransition;
import ze.gamelogic.screen.BootScreen;
import ze.gamelogic.screen.MenuScreen;
import ze.gamelogic.ui.LabelFactory;
import ze.platform.Platform;

/**
 * The game: loads the font and opens the start menu. Every screen reaches it through instance and getPlatform.
 */
public class TlmnGame extends Game {
    public static TlmnGame instance;
    static Platform platform;

    public TlmnGame(Platform platform) {
        TlmnGame.platform = platform;
    }

    public static Platform getPlatform() {
        return platform;
    }

    @Override
    public void create() {
        instance = this;
        ViewportScaler.create();
        LabelFactory.loadFont();
        setScreen(createMainScreen());
    }

    public static Screen createMainScreen() {
        return new MenuScreen();
    }

    public static Screen createHudScreen() {
        return new BootScreen();
    }

    /**
     * The transition plays on the current screen, then the given one is shown.
     */
    public void setScreen(final Screen screen, ScreenTransition transition) {
        // The switch happens later, in a stage act, once the fade's sequence reaches its run step;
        // setScreen itself returns at once.
        transition.play(new Runnable() {
            @Override
            public void run() {
                setScreen(screen);
            }
        });
    }
}
