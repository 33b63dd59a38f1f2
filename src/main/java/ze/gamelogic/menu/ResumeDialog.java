/*
 * Asks whether to resume a saved game, setting GameController.resumeFromSave as soon as it is
 * constructed and showing itself right away. The resume button runs the onResume callback. The
 * new-game button clears the save through SaveGame, hides the dialog and then fires the
 * NewGameListener. The back button only hides, which leaves the flag set.
 */
package ze.gamelogic.menu;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import ze.engine.ui.ButtonFactory;
import ze.gamelogic.game.GameController;
import ze.gamelogic.game.SaveGame;
import ze.gamelogic.ui.LabelFactory;
import ze.gamelogic.util.util;

public class ResumeDialog extends PopupScreen {

    /**
     * Public so it can be replaced after construction; null is allowed because the click handler
     * checks it.
     */
    public NewGameListener onNewGame;
    /**
     * Optional; skipped when null.
     */
    GameController.Callback onResume;

    /**
     * Single-method callback, fired after a new game is chosen and the save has been cleared.
     */
    public interface NewGameListener {
        public void fire();
    }

    public ResumeDialog(Group parent, NewGameListener newGameListener, GameController.Callback onResume) {
        // resume from save
        super(parent);
        // Set before anything is built, so the flag is already true when the dialog appears,
        // whichever button is pressed later.
        GameController.resumeFromSave = true;
        this.onNewGame = newGameListener;
        this.onResume = onResume;

        buildResumeDialog();
        show();
    }

    private void buildResumeDialog() {
        Image box = new Image(util.findRegion(Assets.commonAtlas, "box"));
        panel.addActor(box);
        box.setPosition(0f, 0f, Align.center);

        // box_back
        Button btn = ButtonFactory.create(util.findRegion(Assets.commonAtlas, "box_back"));
        btn.setOrigin(Align.center);
        panel.addActor(btn);
        // Sits 20 units inside the box's right edge and 50 units below its top.
        btn.setPosition(box.getX(Align.right) - 20, box.getY(Align.top) - 50, Align.center);
        btn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                hide();
            }
        });

        Label title = LabelFactory.createLabel("RESUME", LabelFactory.font);
        title.setFontScale(1.5f);
        panel.addActor(title);
        title.setPosition(0, box.getY(Align.top) - 80, Align.center);
        Label message = LabelFactory.createLabel("Do you want to resume the last game?", LabelFactory.font);
        message.setFontScale(1.0f);
        message.setWrap(true);
        message.setWidth(box.getWidth() - 100);
        message.setColor(UiHelper.parseHexColor("0053d9"));
        panel.addActor(message);
        message.setPosition(0, box.getY(Align.top) - 250, Align.top);

        final Table buttons = new Table();
        // Cells are spaced 30 units apart, and the table is placed 150 units below the box centre.
        buttons.defaults().space(30f);
        buttons.setY(-150f);
        panel.addActor(buttons);

        // btn continue
        Group resumeBtn = ButtonFactory.create(LabelFactory.font, "RESUME", util.findRegion(Assets.commonAtlas, "btn_red"));
        ((Label) resumeBtn.getChildren().get(1)).setFontScale(0.7f);
        // The cast just above assumes the factory's group holds its text Label at child index 1;
        // the label is shrunk to 0.7 scale before the button is added.
        buttons.add(resumeBtn);

        resumeBtn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The callback runs before the base click handling, and this handler does not hide
                // the dialog itself.
                if (onResume != null) {
                    onResume.run();
                }
                super.clicked(event, x, y);
            }
        });

        Group newGameBtn = ButtonFactory.create(LabelFactory.font, "NEW GAME", util.findRegion(Assets.commonAtlas, "btn_yellown"));
        ((Label) newGameBtn.getChildren().get(1)).setFontScale(0.7f);
        // The extra 250-unit left pad adds to the 30-unit spacing, pushing the two buttons further
        // apart.
        buttons.add(newGameBtn).padLeft(250f);
        newGameBtn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // The save is cleared before hiding and before the listener fires, so the listener
                // runs with the save already gone.
                SaveGame.clear();
                hide();
                if (onNewGame != null) {
                    onNewGame.fire();
                }
            }
        });
    }
}
