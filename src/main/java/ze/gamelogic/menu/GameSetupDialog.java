package ze.gamelogic.menu;

import com.badlogic.gdx.f.a.e;
import com.badlogic.gdx.f.a.f;
import com.badlogic.gdx.f.a.b.a_2;
import com.badlogic.gdx.f.a.b.h;
import com.badlogic.gdx.f.a.c.d;
import com.badlogic.gdx.math.k;

import ze.engine.ui.ButtonFactory;
import ze.gamelogic.board.Pawn;
import ze.gamelogic.view.Board;
import ze.gamelogic.game.GameController;
import ze.gamelogic.settings.PlayerSettings;
import ze.gamelogic.ui.LabelFactory;
import ze.gamelogic.util.Transitions;
import ze.gamelogic.util.util;

/**
 * Setup popup in three steps: mode, then player count, then pawn color. The choices live in static
 * fields, so reopening the dialog starts from the previous selection.
 */
public class GameSetupDialog extends PopupScreen {

    /**
     * Index 0 means 2 players and index 1 means 4. selectedPlayerIndex is a position in this
     * array, not a player count.
     */
    static int playerCounts[] = { 2, 4 };
    /**
     * Read once, when the class is loaded. It is used as an index into playerCounts and
     * playerButtons, so it must be 0 or 1.
     */
    static int selectedPlayerIndex = PlayerSettings.numberPlayers;
    /**
     * An index into both Pawn.Color.values() and colorButtons, so it must be between 0 and 3.
     */
    static int selectedColorIndex = PlayerSettings.indexColor;

    e modePanel;
    e playerPanel;
    e colorPanel;
    a_2 playerButtons[];
    a_2 colorButtons[];
    GameController.Callback callback;

    public GameSetupDialog(e parent, GameController.Callback callback) {
        super(parent);
        this.callback = callback;

        buildModePanel();
    }

    /**
     * This rebuilds the mode panel from scratch. It runs from the constructor and again from the
     * player panel's close button.
     */
    void buildModePanel() {
        // A panel left over from an earlier call goes through this step before the field points at
        // the new one.
        if (modePanel != null) {
            modePanel.b();
        }
        modePanel = new e();
        panel.b(modePanel);

        com.badlogic.gdx.f.a.b.d box = new com.badlogic.gdx.f.a.b.d(util.findRegion(Assets.commonAtlas, "box"));
        modePanel.b(box);
        box.a(0f, 0f, 1);
        com.badlogic.gdx.f.a.b.e title = UiHelper.createLabel("Choose mode", LabelFactory.font);
        title.h(1.2f);
        title.c(true);
        title.d(box.m() - 100);
        title.a(UiHelper.parseHexColor("0053d9"));
        modePanel.b(title);
        title.a(0, box.b(2) - 200, 2);
        a_2 btn;
        btn = ButtonFactory.create(util.findRegion(Assets.commonAtlas, "nguoi vs may"));
        modePanel.b(btn);
        btn.a(0f, 0f, 1);
        btn.c(true);
        btn.c(1);
        btn.a(com.badlogic.gdx.f.a.a.a_2.a(com.badlogic.gdx.f.a.a.a_2.a(com.badlogic.gdx.f.a.a.a_2.b(1.1f, 1.1f, 0.5f),
                com.badlogic.gdx.f.a.a.a_2.b(0.8f, 0.8f, 0.5f))));
        btn.a(new d() {
            @Override
            public void b(f event, float x, float y) {
                // The "nguoi vs may" button sets this shared flag to true, and "nguoi vs nguoi"
                // sets it to false. Either way the player-count step follows.
                PlayerSettings.isSpecialFlag = true;

                buildPlayerPanel();
                Transitions.dismiss(modePanel);
                super.b(event, x, y);
            }
        });
        btn = ButtonFactory.create(util.findRegion(Assets.commonAtlas, "nguoi vs nguoi"));
        modePanel.b(btn);
        btn.a(0f, -220f, 1);
        btn.c(true);
        btn.c(1);
        btn.a(new d() {
            @Override
            public void b(f event, float x, float y) {
                PlayerSettings.isSpecialFlag = false;
                buildPlayerPanel();
                Transitions.dismiss(modePanel);
                super.b(event, x, y);
            }
        });
        btn = ButtonFactory.create(util.findRegion(Assets.commonAtlas, "box_close"));
        modePanel.b(btn);
        btn.a(box.a(16), box.b(2) - 50, 1);
        btn.a(new d() {
            @Override
            public void b(f event, float x, float y) {
                // Closing at the first step ends the whole dialog. The board is unpaused only if
                // one exists.
                super.b(event, x, y);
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
            playerPanel.b();
        }
        playerPanel = new e();
        playerPanel.c(70f);
        panel.b(playerPanel);
        com.badlogic.gdx.f.a.b.d box = new com.badlogic.gdx.f.a.b.d(util.findRegion(Assets.commonAtlas, "box"));
        playerPanel.b(box);
        box.a(0f, 0f, 1);
        com.badlogic.gdx.f.a.b.e title = UiHelper.createLabel("Select the Number of Players", LabelFactory.font);
        title.h(1.2f);
        title.c(true);
        title.d(box.m() - 100);
        title.a(UiHelper.parseHexColor("0053d9"));
        playerPanel.b(title);
        title.a(0, box.b(2) - 200, 2);
        a_2 btn = ButtonFactory.create(util.findRegion(Assets.commonAtlas, "box_close"));
        playerPanel.b(btn);
        btn.a(box.a(16), box.b(2) - 50, 1);
        btn.a(new d() {
            @Override
            public void b(f event, float x, float y) {
                // Closing at the second step goes back to the mode panel rather than closing the
                // dialog.
                super.b(event, x, y);
                Transitions.hide(playerPanel, null);
                buildModePanel();
            }
        });
        btn = ButtonFactory.create(util.findRegion(Assets.commonAtlas, "next"));
        playerPanel.b(btn);
        btn.a(0, box.b(4) - 20, 2);
        btn.a(new d() {
            @Override
            public void b(f event, float x, float y) {
                super.b(event, x, y);
                Transitions.dismiss(playerPanel);
                buildColorPanel();
            }
        });
        // Two buttons, one per playerCounts entry. A new count needs a matching pos entry and a
        // new loop bound.
        playerButtons = new a_2[2];
        k pos[] = {
            new k(-150, -100),
            new k(150, -100)
        };
        for (int i = 0; i < 2; i++) {
            btn = ButtonFactory.create(util.findRegion(Assets.commonAtlas, playerIconName(i)));
            playerPanel.b(btn);
            btn.a(pos[i].x, pos[i].y, 1);
            final int j = i;
            btn.a(new d() {
                @Override
                public void b(f event, float x, float y) {
                    super.b(event, x, y);
                    selectPlayerIndex(j);
                }
            });
            playerButtons[i] = btn;
        }

        // This runs as soon as the buttons exist. It writes the current index back to
        // PlayerSettings even if nothing is clicked.
        updatePlayerHighlight();

        Transitions.show(playerPanel);
    }

    private void selectPlayerIndex(int index) {
        selectedPlayerIndex = index;
        updatePlayerHighlight();
    }

    /**
     * Every button gets 0.5 as its last value and the selected one gets 1, so exactly one stands
     * apart. An index outside 0..1 throws ArrayIndexOutOfBoundsException.
     */
    private void updatePlayerHighlight() {
        for (int i = 0; i < playerButtons.length; i++) {
            playerButtons[i].b(1f, 1f, 1f, 0.5f);
        }
        playerButtons[selectedPlayerIndex].b(1f, 1f, 1f, 1f);

        // PlayerSettings receives the index, not the count. For 4 players it gets 1.
        PlayerSettings.setNumberPlayers(selectedPlayerIndex);
    }

    /**
     * Turns the stored index into a count: 0 gives 2 and 1 gives 4.
     */
    public static int getPlayerCount() {
        return playerCounts[selectedPlayerIndex];
    }

    /**
     * For example, i = 1 gives "box_choose number friend_4".
     */
    String playerIconName(int i) {
        return "box_choose number friend_" + playerCounts[i];
    }

    //
    // COLOR SELECTION
    //
    void buildColorPanel() {
        // Same rebuild step as the other panels. This one runs again when the color panel's back
        // button returns to it.
        if (colorPanel != null) {
            colorPanel.b();
        }
        colorPanel = new e();
        colorPanel.c(70f);
        panel.b(colorPanel);
        com.badlogic.gdx.f.a.b.d box = new com.badlogic.gdx.f.a.b.d(util.findRegion(Assets.commonAtlas, "box"));
        colorPanel.b(box);
        box.a(0f, 0f, 1);
        com.badlogic.gdx.f.a.b.e title = UiHelper.createLabel("Select your Pawn color", LabelFactory.font);
        title.h(1.0f);
        title.c(true);
        title.d(box.m() - 100);
        title.a(UiHelper.parseHexColor("0053d9"));
        colorPanel.b(title);
        title.a(0, box.b(2) - 140, 2);

        a_2 btn = ButtonFactory.create(util.findRegion(Assets.commonAtlas, "box_back"));
        btn.c(true);
        btn.f(0.7f);
        btn.c(1);
        colorPanel.b(btn);
        btn.a(box.a(16), box.b(2) - 50, 1);
        btn.a(new d() {
            @Override
            public void b(f event, float x, float y) {
                super.b(event, x, y);
                Transitions.dismiss(colorPanel);
                buildPlayerPanel();
            }
        });
        // button start game
        btn = ButtonFactory.create(util.findRegion(Assets.commonAtlas, "play"));
        colorPanel.b(btn);
        btn.a(0, box.b(4) - 20, 2);
        btn.a(new d() {
            @Override
            public void b(f event, float x, float y) {
                super.b(event, x, y);
                // The callback is optional. It runs before the popup starts hiding.
                if (callback != null) {
                    callback.run();
                }
                hide();
            }
        });

        final h layout = new h();
        colorPanel.b(layout);
        layout.b(0f, 2);
        layout.c(true);
        layout.f(0.75f);

        // btn color
        colorButtons = new a_2[4];
        // Button i stands for Pawn.Color.values()[i], so this order must match the enum order.
        k posColor[] = {
            new k(-200, -50), new k(0, 70), new k(200, -50), new k(0, -200)
        };

        // This assumes Pawn.Color has at least four constants; fewer throws in colorIconName.
        for (int i = 0; i < 4; i++) {

            btn = ButtonFactory.create(util.findRegion(Assets.commonAtlas, colorIconName(i)));
            final int j = i;
            btn.a(new d() {
                @Override
                public void b(f event, float x, float y) {
                    super.b(event, x, y);
                    selectColorIndex(j);
                }
            });

            colorButtons[i] = btn;
            btn.a(posColor[i].x, posColor[i].y, 1);
            colorPanel.b(btn);

        }

        // The saved color is highlighted and written back to PlayerSettings before any click.
        updateColorHighlight();

        Transitions.show(colorPanel);
    }

    private void selectColorIndex(int index) {
        selectedColorIndex = index;
        updateColorHighlight();
    }

    private void updateColorHighlight() {
        // Fixed at 4 to match the colorButtons length.
        for (int i = 0; i < 4; i++) {
            colorButtons[i].b(1f, 1f, 1f, 0.5f);
        }
        colorButtons[selectedColorIndex].b(1f, 1f, 1f, 1f);

        PlayerSettings.setIndexColor(selectedColorIndex);
    }

    /**
     * The lower-cased toString of the i-th Pawn.Color constant, appended to "box_choose color_".
     */
    String colorIconName(int i) {
        return "box_choose color_" + Pawn.Color.values()[i].toString().toLowerCase();
    }

    /**
     * Returns the index, not a Pawn.Color value.
     */
    public static int getSelectedColor() {
        return selectedColorIndex;
    }

    /**
     * The base hide waits until the panel's hide transition finishes, so the popup stays up while
     * the panel animates out.
     */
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
