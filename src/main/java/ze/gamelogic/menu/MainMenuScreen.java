/*
 * Builds the in-game overlay: menu and help buttons in the top-left corner, a settings button
 * mirrored below them, and a pulsing play button that starts a game through GameController. The
 * menu and help buttons pause Board.instance before opening their dialogs on the ui layer, so both
 * need a board to exist. Each frame, act also polls the Q key, which restarts the round and resets
 * the board's occupied state before starting the game.
 */
package ze.gamelogic.menu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import game.TlmnGame;
import ze.engine.core.Resources;
import ze.engine.core.BaseScreen;
import ze.engine.ui.ButtonFactory;
import ze.engine.core.Layers;
import ze.engine.core.ViewportScaler;
import ze.gamelogic.view.Board;
import ze.gamelogic.game.GameController;
import ze.gamelogic.util.util;

public class MainMenuScreen extends PopupScreen {

    public static MainMenuScreen instance;

    /**
     * Read for the menu and help regions; the settings and play buttons use Assets.commonAtlas
     * instead.
     */
    public TextureAtlas atlas;

    BaseScreen screen;

    public Button playButton;

    public MainMenuScreen(Group parent, BaseScreen screen) {
        super(parent);
        super.setOverlayVisible(false);
        this.screen = screen;

        // The order matters: buildMenu looks up regions in atlas, so the atlas has to be loaded
        // first.
        loadAtlas();
        buildMenu();
        TlmnGame.getPlatform().setCurrentScreen("InGameScreen");
    }

    void loadAtlas() {
        atlas = Resources.loadAtlas("playatlas");
    }

    void buildMenu() {
        Button menuBtn = ButtonFactory.create(util.findRegion(atlas, "PLAY_menu"));
        addActor(menuBtn);
        // World coordinates are centred on the origin, so half the width to the left and half the
        // height up is the top-left corner, here inset by 10 and 5 units.
        menuBtn.setPosition(-ViewportScaler.getWorldWidth() / 2 + 10, ViewportScaler.getWorldHeight() / 2 - 5, Align.topLeft);
        menuBtn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                showPauseDialog();
            }
        });

        Button helpBtn = ButtonFactory.create(util.findRegion(atlas, "PLAY_help"));
        addActor(helpBtn);
        // Placed 10 units to the right of the menu button, on the same vertical centre.
        helpBtn.setPosition(menuBtn.getX(Align.right) + 10, menuBtn.getY(Align.center), Align.left);
        helpBtn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                showHelpDialog();
            }
        });

        Button settingsBtn = ButtonFactory.create(util.findRegion(Assets.commonAtlas, "START_header_setting"));
        // Negating the help button's y mirrors it across the horizontal centre line, which puts
        // settings near the bottom edge in the same column.
        settingsBtn.setPosition(helpBtn.getX(Align.center), -helpBtn.getY(Align.center), Align.center);
        addActor(settingsBtn);
        settingsBtn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                new SettingsScreen(ViewportScaler.getLayer(Layers.ui));
            }
        });

        playButton = ButtonFactory.create(Assets.commonAtlas.findRegion("play"));
        playButton.setPosition(0f, -250f, Align.center);
        // The transform flag and centre origin let the endless pulse between scale 1.0 and 1.3
        // happen in place.
        playButton.setTransform(true);
        playButton.setOrigin(Align.center);
        playButton.addAction(Actions.forever(Actions.sequence(
                Actions.scaleTo(1.3f, 1.3f, 0.5f), Actions.scaleTo(1, 1, 0.5f))));

        addActor(playButton);
        playButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                startGame();
            }
        });
    }

    /**
     * Expects Board.instance to be set. The board stays paused until the dialog resumes it.
     */
    public void showPauseDialog() {
        Board.instance.setPaused(true);
        new PauseDialog(ViewportScaler.getLayer(Layers.ui));
    }

    private void showHelpDialog() {
        Board.instance.setPaused(true);
        new RulesDialog(ViewportScaler.getLayer(Layers.ui));
    }

    public void startGame() {
        // Hides the play button, then resets the board, starts the round and starts the game, in
        // that order.
        playButton.setVisible(false);
        GameController.instance.resetBoard();
        GameController.instance.startRound();
        GameController.instance.startGame();
    }


    @Override
    public void act(float delta) {
        // Runs the base actions first, including the play button's pulse, then checks the keyboard
        // once per frame.
        super.act(delta);
        // keyboard shortcut Q that runs a board action between round start and game start
        if (Gdx.input.isKeyJustPressed(Input.Keys.Q)) {
            GameController.instance.startRound();
            GameController.instance.board.resetOccupied();
            GameController.instance.startGame();
        } else if (Gdx.input.isKeyJustPressed(Input.Keys.Q)) {
            GameController.instance.startRound();
            GameController.instance.board.clearOccupied();
            GameController.instance.startGame();
        }
    }

}
