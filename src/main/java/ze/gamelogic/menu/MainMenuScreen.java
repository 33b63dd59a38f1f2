package ze.gamelogic.menu;

import com.badlogic.gdx.f_2;
import com.badlogic.gdx.f.a.e;
import com.badlogic.gdx.f.a.f;
import com.badlogic.gdx.f.a.b.a_2;
import com.badlogic.gdx.f.a.c.d;
import com.badlogic.gdx.graphics.g2d.l;

import game.TlmnGame;
import ze.engine.core.Resources;
import ze.engine.core.BaseScreen;
import ze.engine.ui.ButtonFactory;
import ze.engine.core.Layers;
import ze.engine.core.ViewportScaler;
import ze.gamelogic.view.Board;
import ze.gamelogic.game.GameController;
import ze.gamelogic.util.util;

/**
 * In-game controls layer with menu, help, settings and play buttons. It builds itself in the
 * constructor and tells the platform "InGameScreen" is current.
 */
public class MainMenuScreen extends PopupScreen {

    public static MainMenuScreen instance;

    public l atlas;

    BaseScreen screen;

    public a_2 playButton;

    public MainMenuScreen(e parent, BaseScreen screen) {
        super(parent);
        super.setOverlayVisible(false);
        this.screen = screen;

        // The atlas must be loaded first, because buildMenu reads the menu and help regions from
        // it.
        loadAtlas();
        buildMenu();
        TlmnGame.getPlatform().setCurrentScreen("InGameScreen");
    }

    void loadAtlas() {
        atlas = Resources.loadAtlas("playatlas");
    }

    void buildMenu() {
        a_2 menuBtn = ButtonFactory.create(util.findRegion(atlas, "PLAY_menu"));
        addActor(menuBtn);
        // Positions are relative to the screen centre. So -WIDTH / 2 + 10 is 10 units in from the
        // left edge, and HEIGHT / 2 - 5 is 5 below the top.
        menuBtn.a(-ViewportScaler.getWorldWidth() / 2 + 10, ViewportScaler.getWorldHeight() / 2 - 5, 10);
        menuBtn.a(new d() {
            @Override
            public void b(f event, float x, float y) {
                super.b(event, x, y);
                showPauseDialog();
            }
        });

        a_2 helpBtn = ButtonFactory.create(util.findRegion(atlas, "PLAY_help"));
        addActor(helpBtn);
        // Placed from the menu button's coordinates, 10 units to its right, so moving the menu
        // button moves this one too.
        helpBtn.a(menuBtn.a(16) + 10, menuBtn.b(1), 8);
        helpBtn.a(new d() {
            @Override
            public void b(f event, float x, float y) {
                super.b(event, x, y);
                showHelpDialog();
            }
        });

        a_2 settingsBtn = ButtonFactory.create(util.findRegion(Assets.commonAtlas, "START_header_setting"));
        settingsBtn.a(helpBtn.a(1), -helpBtn.b(1), 1);
        addActor(settingsBtn);
        settingsBtn.a(new d() {
            @Override
            public void b(f event, float x, float y) {
                super.b(event, x, y);
                new SettingsScreen(ViewportScaler.getStage(Layers.ui));
            }
        });

        playButton = ButtonFactory.create(Assets.commonAtlas.a("play"));
        playButton.a(0f, -250f, 1);
        playButton.c(true);
        playButton.c(1);
        playButton.a(com.badlogic.gdx.f.a.a.a_2.a(com.badlogic.gdx.f.a.a.a_2.a(
                com.badlogic.gdx.f.a.a.a_2.b(1.3f, 1.3f, 0.5f), com.badlogic.gdx.f.a.a.a_2.b(1, 1, 0.5f))));

        addActor(playButton);
        playButton.a(new d() {
            @Override
            public void b(f event, float x, float y) {
                super.b(event, x, y);
                startGame();
            }
        });
    }

    /**
     * The board is paused before the dialog opens, and PauseDialog unpauses it on resume.
     * Board.instance must exist.
     */
    public void showPauseDialog() {
        Board.instance.setPaused(true);
        new PauseDialog(ViewportScaler.getStage(Layers.ui));
    }

    private void showHelpDialog() {
        Board.instance.setPaused(true);
        new RulesDialog(ViewportScaler.getStage(Layers.ui));
    }

    /**
     * The play button is disabled first. The board is then reset, the round started, and the game
     * started, in that order.
     */
    public void startGame() {
        playButton.a(false);
        GameController.instance.resetBoard();
        GameController.instance.startRound();
        GameController.instance.startGame();
    }


    @Override
    public void a(float delta) {
        // Base update runs before the shortcut check.
        super.a(delta);
        // keyboard shortcut (key code 45) that runs a board action between round start and game start
        if (f_2.d.d(45)) {
            GameController.instance.startRound();
            GameController.instance.board.resetOccupied();
            GameController.instance.startGame();
        } else if (f_2.d.d(45)) {
            GameController.instance.startRound();
            GameController.instance.board.clearOccupied();
            GameController.instance.startGame();
        }
    }

}
