package ze.gamelogic.menu;

import com.badlogic.gdx.f.a.e;
import com.badlogic.gdx.f.a.f;
import com.badlogic.gdx.f.a.b.a_2;
import com.badlogic.gdx.f.a.c.d;

import game.TlmnGame;
import ze.engine.transition.ScreenTransition;
import ze.engine.ui.ButtonFactory;
import ze.gamelogic.view.Board;
import ze.gamelogic.ui.LabelFactory;
import ze.gamelogic.util.Transitions;
import ze.gamelogic.util.util;

/**
 * Pause popup. MainMenuScreen pauses the board before opening it.
 */
public class PauseDialog extends PopupScreen {

    public PauseDialog(e parent) {
        super(parent);
        buildPauseDialog();
    }

    private void buildPauseDialog() {
        com.badlogic.gdx.f.a.b.d box = new com.badlogic.gdx.f.a.b.d(util.findRegion(Assets.commonAtlas, "box"));
        panel.b(box);
        box.a(0f, 0f, 1);
        com.badlogic.gdx.f.a.b.e title = LabelFactory.createLabel("PAUSE", LabelFactory.font);
        title.h(1.5f);
        panel.b(title);
        title.a(0, box.b(2) - 80, 1);
        com.badlogic.gdx.f.a.b.e message = LabelFactory.createLabel("Do you want to quit to menu?", LabelFactory.font);
        message.h(1.0f);
        message.c(true);
        message.d(box.m() - 100);
        message.a(UiHelper.parseHexColor("0053d9"));
        panel.b(message);
        message.a(0, box.b(2) - 250, 2);
        // YES replaces the screen with a new main screen through a one-second transition, then
        // notifies the platform. The board is not unpaused here.
        e btn = ButtonFactory.create(LabelFactory.font, "YES", util.findRegion(Assets.commonAtlas, "btn_red"));
        panel.b(btn);
        btn.a(-150f, -100f, 1);
        btn.a(new d() {
            @Override
            public void b(f event, float x, float y) {
                super.b(event, x, y);
                ScreenTransition transition = ScreenTransition.create(1.0f, 2, 30,
                        com.badlogic.gdx.math.d.E);
                TlmnGame.instance.setScreen(TlmnGame.createMainScreen(), transition);
                TlmnGame.getPlatform().onExitToMenu();
            }
        });
        // NO and the close button both resume, so the board is unpaused either way.
        btn = ButtonFactory.create(LabelFactory.font, "NO", util.findRegion(Assets.commonAtlas, "btn_yellown"));
        panel.b(btn);
        btn.a(150f, -100f, 1);
        btn.a(new d() {
            @Override
            public void b(f event, float x, float y) {
                super.b(event, x, y);
                resumeGame();
            }
        });
        a_2 closeBtn = ButtonFactory.create(util.findRegion(Assets.commonAtlas, "box_close"));
        closeBtn.c(true);
        closeBtn.c(1);
        panel.b(closeBtn);
        closeBtn.a(box.a(16), box.b(2) - 50, 1);
        closeBtn.a(new d() {
            @Override
            public void b(f event, float x, float y) {
                super.b(event, x, y);
                resumeGame();
            }
        });

    }

    /**
     * Board.instance must be non-null here; unlike the setup dialog's close button, this does not
     * check.
     */
    void resumeGame() {
        Board.instance.setPaused(false);
        hide();

    }

    @Override
    public void show() {
        // The base show runs before the panel animates in.
        super.show();
        Transitions.show(panel);
    }

    @Override
    public void hide() {
        // The base hide is deferred until the panel's hide transition completes.
        Transitions.hide(panel, new Transitions.Callback() {
            @Override
            public void onDone() {
                PauseDialog.super.hide();
            }
        });
    }
}
