/*
 * Shows a pause prompt in the inherited panel, asking whether to quit to the menu. YES swaps in a
 * new main screen with a screen transition and notifies the platform. NO and the close button both
 * resume by unpausing Board.instance and then hiding. Showing and hiding animate the panel through
 * Transitions, and hiding waits for that animation before the base hide runs.
 */
package ze.gamelogic.menu;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import game.TlmnGame;
import ze.engine.transition.ScreenTransition;
import ze.engine.ui.ButtonFactory;
import ze.gamelogic.view.Board;
import ze.gamelogic.ui.LabelFactory;
import ze.gamelogic.util.Transitions;
import ze.gamelogic.util.util;

public class PauseDialog extends PopupScreen {

    public PauseDialog(Group parent) {
        super(parent);
        buildPauseDialog();
    }

    private void buildPauseDialog() {
        Image box = new Image(util.findRegion(Assets.commonAtlas, "box"));
        panel.addActor(box);
        box.setPosition(0f, 0f, Align.center);
        Label title = LabelFactory.createLabel("PAUSE", LabelFactory.font);
        title.setFontScale(1.5f);
        panel.addActor(title);
        // The title is centred 80 units below the box top; the wrapped message is anchored by its
        // top 250 units below it, so extra lines grow downward.
        title.setPosition(0, box.getY(Align.top) - 80, Align.center);
        Label message = LabelFactory.createLabel("Do you want to quit to menu?", LabelFactory.font);
        message.setFontScale(1.0f);
        message.setWrap(true);
        message.setWidth(box.getWidth() - 100);
        message.setColor(UiHelper.parseHexColor("0053d9"));
        panel.addActor(message);
        message.setPosition(0, box.getY(Align.top) - 250, Align.top);
        Group btn = ButtonFactory.create(LabelFactory.font, "YES", util.findRegion(Assets.commonAtlas, "btn_red"));
        panel.addActor(btn);
        btn.setPosition(-150f, -100f, Align.center);
        btn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // A one-second screen transition eased with Interpolation.exp5In.
                ScreenTransition transition = ScreenTransition.create(1.0f, 2, 30,
                        Interpolation.exp5In);
                // This path leaves the board paused: the game screen is replaced by a newly
                // created main screen, and then the platform is notified.
                TlmnGame.instance.setScreen(TlmnGame.createMainScreen(), transition);
                TlmnGame.getPlatform().onExitToMenu();
            }
        });
        btn = ButtonFactory.create(LabelFactory.font, "NO", util.findRegion(Assets.commonAtlas, "btn_yellown"));
        panel.addActor(btn);
        // Mirrors YES at x 150; both buttons sit 100 units below the box centre.
        btn.setPosition(150f, -100f, Align.center);
        btn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                resumeGame();
            }
        });
        // The close button does the same as NO, so every way out except YES resumes play.
        Button closeBtn = ButtonFactory.create(util.findRegion(Assets.commonAtlas, "box_close"));
        closeBtn.setTransform(true);
        closeBtn.setOrigin(Align.center);
        panel.addActor(closeBtn);
        closeBtn.setPosition(box.getX(Align.right), box.getY(Align.top) - 50, Align.center);
        closeBtn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                resumeGame();
            }
        });

    }

    void resumeGame() {
        // Unpauses first, so the board runs again while the panel is still animating out. Expects
        // Board.instance to be set.
        Board.instance.setPaused(false);
        hide();

    }

    @Override
    public void show() {
        // The base show runs before the panel's entrance animation starts.
        super.show();
        Transitions.show(panel);
    }

    @Override
    public void hide() {
        // The base hide waits for the exit animation's onDone callback.
        Transitions.hide(panel, new Transitions.Callback() {
            @Override
            public void onDone() {
                PauseDialog.super.hide();
            }
        });
    }
}
