/*
 * Runs a three-step setup popup inside the inherited panel: a mode step, a player-count step and a
 * pawn-color step. Each step is its own Group, shown with Transitions and replaced when the user
 * moves forward or back. The mode buttons write PlayerSettings.isVsComputer, and the count and
 * color steps push each pick into PlayerSettings as soon as it is highlighted. The chosen indices
 * live in static fields, so they outlast one dialog and can be read through the static getters.
 * Only the color step's play button runs the caller's callback; the mode step's close button hides
 * and unpauses instead.
 */
package ze.gamelogic.menu;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import ze.engine.ui.ButtonFactory;
import ze.gamelogic.board.Pawn;
import ze.gamelogic.view.Board;
import ze.gamelogic.game.GameController;
import ze.gamelogic.settings.PlayerSettings;
import ze.gamelogic.ui.LabelFactory;
import ze.gamelogic.util.Transitions;
import ze.gamelogic.util.util;

public class GameSetupDialog extends PopupScreen {

    /**
     * Maps a count-button index to a player count: index 0 gives 2 players and index 1 gives 4. It
     * is also used to build each count button's icon name.
     */
    static int playerCounts[] = { 2, 4 };
    /**
     * Index into playerCounts and playerButtons, seeded from PlayerSettings.numberPlayers. It has
     * to be 0 or 1 because updatePlayerHighlight indexes the two-element button array with it.
     */
    static int selectedPlayerIndex = PlayerSettings.numberPlayers;
    /**
     * Index of the chosen pawn color, seeded from PlayerSettings.indexColor. It must stay between
     * 0 and 3 to index colorButtons.
     */
    static int selectedColorIndex = PlayerSettings.indexColor;

    Group modePanel;
    Group playerPanel;
    Group colorPanel;
    /**
     * Recreated on every buildPlayerPanel or buildColorPanel call. The highlight methods read
     * these arrays, so those methods work only after the matching panel has been built.
     */
    Button playerButtons[];
    Button colorButtons[];
    /**
     * Run only by the color step's play button, and skipped when null.
     */
    GameController.Callback callback;

    public GameSetupDialog(Group parent, GameController.Callback callback) {
        super(parent);
        this.callback = callback;

        // Only the mode step is built here; the later steps are created on demand by the mode and
        // next buttons.
        buildModePanel();
    }

    void buildModePanel() {
        // Removing the previous group first means that coming back from the player step does not
        // stack a second mode panel on top of the first.
        if (modePanel != null) {
            modePanel.remove();
        }
        modePanel = new Group();
        panel.addActor(modePanel);

        Image box = new Image(util.findRegion(Assets.commonAtlas, "box"));
        modePanel.addActor(box);
        // The box is centred on the group origin, so the other children are placed relative to its
        // edges.
        box.setPosition(0f, 0f, Align.center);
        Label title = UiHelper.createLabel("Choose mode", LabelFactory.font);
        title.setFontScale(1.2f);
        title.setWrap(true);
        title.setWidth(box.getWidth() - 100);
        title.setColor(UiHelper.parseHexColor("0053d9"));
        modePanel.addActor(title);
        // Anchored at its top edge, the wrapped title hangs 200 units below the box top, however
        // many lines it takes.
        title.setPosition(0, box.getY(Align.top) - 200, Align.top);
        Button btn;
        btn = ButtonFactory.create(util.findRegion(Assets.commonAtlas, "nguoi vs may"));
        modePanel.addActor(btn);
        btn.setPosition(0f, 0f, Align.center);
        // Scale actions only render on a transformed group, and the centre origin makes the pulse
        // grow and shrink in place. The loop swings between scale 1.1 and 0.8, half a second each
        // way.
        btn.setTransform(true);
        btn.setOrigin(Align.center);
        btn.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.5f),
                Actions.scaleTo(0.8f, 0.8f, 0.5f))));
        btn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Only the mode flag is written here; the count and color are stored later, as
                // their buttons are highlighted.
                PlayerSettings.isVsComputer = true;

                buildPlayerPanel();
                Transitions.dismiss(modePanel);
                super.clicked(event, x, y);
            }
        });
        btn = ButtonFactory.create(util.findRegion(Assets.commonAtlas, "nguoi vs nguoi"));
        modePanel.addActor(btn);
        btn.setPosition(0f, -220f, Align.center);
        btn.setTransform(true);
        btn.setOrigin(Align.center);
        btn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                PlayerSettings.isVsComputer = false;
                buildPlayerPanel();
                Transitions.dismiss(modePanel);
                super.clicked(event, x, y);
            }
        });
        btn = ButtonFactory.create(util.findRegion(Assets.commonAtlas, "box_close"));
        modePanel.addActor(btn);
        // Centred on the box's right edge, 50 units below its top, so the close button sits across
        // the box's corner.
        btn.setPosition(box.getX(Align.right), box.getY(Align.top) - 50, Align.center);
        btn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Closing from the first step skips the callback entirely. The null check lets
                // this path work when no Board instance exists.
                hide();
                if (Board.instance != null) {
                    Board.instance.setPaused(false);
                }
            }
        });
        Transitions.show(modePanel);
    }

    //
    // PLAYER SELECTION
    //
    void buildPlayerPanel() {
        if (playerPanel != null) {
            playerPanel.remove();
        }
        playerPanel = new Group();
        // Shifted 70 units up, unlike the mode panel, which stays at y 0.
        playerPanel.setY(70f);
        panel.addActor(playerPanel);
        Image box = new Image(util.findRegion(Assets.commonAtlas, "box"));
        playerPanel.addActor(box);
        box.setPosition(0f, 0f, Align.center);
        Label title = UiHelper.createLabel("Select the Number of Players", LabelFactory.font);
        title.setFontScale(1.2f);
        title.setWrap(true);
        title.setWidth(box.getWidth() - 100);
        title.setColor(UiHelper.parseHexColor("0053d9"));
        playerPanel.addActor(title);
        title.setPosition(0, box.getY(Align.top) - 200, Align.top);
        Button btn = ButtonFactory.create(util.findRegion(Assets.commonAtlas, "box_close"));
        playerPanel.addActor(btn);
        btn.setPosition(box.getX(Align.right), box.getY(Align.top) - 50, Align.center);
        btn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Going back from the count step animates this panel out with no callback and
                // builds a fresh mode panel, which first removes any earlier one.
                Transitions.hide(playerPanel, null);
                buildModePanel();
            }
        });
        btn = ButtonFactory.create(util.findRegion(Assets.commonAtlas, "next"));
        playerPanel.addActor(btn);
        btn.setPosition(0, box.getY(Align.bottom) - 20, Align.top);
        btn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // The count was already written to PlayerSettings when it was selected, so moving
                // on needs no extra save.
                Transitions.dismiss(playerPanel);
                buildColorPanel();
            }
        });
        // Two count buttons sit at x -150 and 150, 100 units below the box centre; button i shows
        // the icon for playerCounts[i].
        playerButtons = new Button[2];
        Vector2 pos[] = {
            new Vector2(-150, -100),
            new Vector2(150, -100)
        };
        for (int i = 0; i < 2; i++) {
            btn = ButtonFactory.create(util.findRegion(Assets.commonAtlas, playerIconName(i)));
            playerPanel.addActor(btn);
            btn.setPosition(pos[i].x, pos[i].y, Align.center);
            // The anonymous listener needs a final copy of the loop index to capture.
            final int j = i;
            btn.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    super.clicked(event, x, y);
                    selectPlayerIndex(j);
                }
            });
            playerButtons[i] = btn;
        }

        // Runs once after building, so the stored selection is highlighted and saved again even if
        // the user clicks nothing.
        updatePlayerHighlight();

        Transitions.show(playerPanel);
    }

    private void selectPlayerIndex(int index) {
        selectedPlayerIndex = index;
        updatePlayerHighlight();
    }

    /**
     * Dims every count button to half alpha, then restores full alpha on the selected one. It
     * stores the index, not the count, through setNumberPlayers: choosing 4 players stores 1.
     */
    private void updatePlayerHighlight() {
        for (int i = 0; i < playerButtons.length; i++) {
            playerButtons[i].setColor(1f, 1f, 1f, 0.5f);
        }
        playerButtons[selectedPlayerIndex].setColor(1f, 1f, 1f, 1f);

        PlayerSettings.setNumberPlayers(selectedPlayerIndex);
    }

    /**
     * Turns the stored index back into a count; for example, index 1 returns 4.
     */
    public static int getPlayerCount() {
        return playerCounts[selectedPlayerIndex];
    }

    String playerIconName(int i) {
        // For example, i = 0 gives "box_choose number friend_2".
        return "box_choose number friend_" + playerCounts[i];
    }

    //
    // COLOR SELECTION
    //
    void buildColorPanel() {
        if (colorPanel != null) {
            colorPanel.remove();
        }
        colorPanel = new Group();
        colorPanel.setY(70f);
        panel.addActor(colorPanel);
        Image box = new Image(util.findRegion(Assets.commonAtlas, "box"));
        colorPanel.addActor(box);
        box.setPosition(0f, 0f, Align.center);
        Label title = UiHelper.createLabel("Select your Pawn color", LabelFactory.font);
        title.setFontScale(1.0f);
        title.setWrap(true);
        title.setWidth(box.getWidth() - 100);
        title.setColor(UiHelper.parseHexColor("0053d9"));
        colorPanel.addActor(title);
        title.setPosition(0, box.getY(Align.top) - 140, Align.top);

        Button btn = ButtonFactory.create(util.findRegion(Assets.commonAtlas, "box_back"));
        // The back button is drawn at 70 percent size, scaled about its centre, which needs the
        // transform flag.
        btn.setTransform(true);
        btn.setScale(0.7f);
        btn.setOrigin(Align.center);
        colorPanel.addActor(btn);
        btn.setPosition(box.getX(Align.right), box.getY(Align.top) - 50, Align.center);
        btn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                Transitions.dismiss(colorPanel);
                buildPlayerPanel();
            }
        });
        // button start game
        btn = ButtonFactory.create(util.findRegion(Assets.commonAtlas, "play"));
        colorPanel.addActor(btn);
        btn.setPosition(0, box.getY(Align.bottom) - 20, Align.top);
        btn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // This is the only button that starts the game; the callback runs before the
                // dialog begins hiding.
                if (callback != null) {
                    callback.run();
                }
                hide();
            }
        });

        final Table layout = new Table();
        colorPanel.addActor(layout);
        layout.setY(0f, Align.top);
        layout.setTransform(true);
        layout.setScale(0.75f);

        // btn color
        colorButtons = new Button[4];
        // The four color buttons form a diamond around the box centre: left, top, right and
        // bottom.
        Vector2 posColor[] = {
            new Vector2(-200, -50), new Vector2(0, 70), new Vector2(200, -50), new Vector2(0, -200)
        };

        // The loop needs Pawn.Color to have at least four constants, because colorIconName indexes
        // values() with 0 to 3.
        for (int i = 0; i < 4; i++) {

            btn = ButtonFactory.create(util.findRegion(Assets.commonAtlas, colorIconName(i)));
            final int j = i;
            btn.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    super.clicked(event, x, y);
                    selectColorIndex(j);
                }
            });

            colorButtons[i] = btn;
            btn.setPosition(posColor[i].x, posColor[i].y, Align.center);
            // Each button is added to colorPanel directly, at its diamond position.
            colorPanel.addActor(btn);

        }

        // Applies and saves the stored color before any click.
        updateColorHighlight();

        Transitions.show(colorPanel);
    }

    private void selectColorIndex(int index) {
        selectedColorIndex = index;
        updateColorHighlight();
    }

    private void updateColorHighlight() {
        // Always walks four buttons, matching the four created in buildColorPanel.
        for (int i = 0; i < 4; i++) {
            colorButtons[i].setColor(1f, 1f, 1f, 0.5f);
        }
        colorButtons[selectedColorIndex].setColor(1f, 1f, 1f, 1f);

        // The index is saved at once, so leaving through the back button still keeps the last
        // highlighted color.
        PlayerSettings.setIndexColor(selectedColorIndex);
    }

    String colorIconName(int i) {
        // Appends the lower-cased name of the i-th Pawn.Color constant to a fixed prefix.
        return "box_choose color_" + Pawn.Color.values()[i].toString().toLowerCase();
    }

    public static int getSelectedColor() {
        return selectedColorIndex;
    }

    @Override
    public void hide() {
        Transitions.hide(panel, new Transitions.Callback() {
            @Override
            public void onDone() {
                GameSetupDialog.super.hide();
            }
        });
    }
}
