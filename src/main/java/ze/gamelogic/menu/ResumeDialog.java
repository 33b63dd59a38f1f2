package ze.gamelogic.menu;

import com.badlogic.gdx.f.a.e;
import com.badlogic.gdx.f.a.f;
import com.badlogic.gdx.f.a.b.a_2;
import com.badlogic.gdx.f.a.b.h;
import com.badlogic.gdx.f.a.c.d;

import ze.engine.ui.ButtonFactory;
import ze.gamelogic.game.GameController;
import ze.gamelogic.game.SaveGame;
import ze.gamelogic.ui.LabelFactory;
import ze.gamelogic.util.util;

/**
 * Asks whether to continue the saved game or start over.
 */
public class ResumeDialog extends PopupScreen {

    public NewGameListener onNewGame;
    GameController.Callback onResume;

    public interface NewGameListener {
        public void fire();
    }

    public ResumeDialog(e parent, NewGameListener newGameListener, GameController.Callback onResume) {
        // resume from save
        super(parent);
        // Set as soon as the dialog is built, whichever button is pressed later.
        GameController.resumeFromSave = true;
        this.onNewGame = newGameListener;
        this.onResume = onResume;

        buildResumeDialog();
        // The dialog shows itself, so callers only construct it.
        show();
    }

    private void buildResumeDialog() {
        com.badlogic.gdx.f.a.b.d box = new com.badlogic.gdx.f.a.b.d(util.findRegion(Assets.commonAtlas, "box"));
        panel.b(box);
        box.a(0f, 0f, 1);

        // box_back
        a_2 btn = ButtonFactory.create(util.findRegion(Assets.commonAtlas, "box_back"));
        btn.c(1);
        panel.b(btn);
        // Back only hides the popup; neither callback runs.
        btn.a(box.a(16) - 20, box.b(2) - 50, 1);
        btn.a(new d() {
            @Override
            public void b(f event, float x, float y) {
                super.b(event, x, y);
                hide();
            }
        });

        com.badlogic.gdx.f.a.b.e title = LabelFactory.createLabel("RESUME", LabelFactory.font);
        title.h(1.5f);
        panel.b(title);
        title.a(0, box.b(2) - 80, 1);
        com.badlogic.gdx.f.a.b.e message = LabelFactory.createLabel("Do you want to resume the last game?", LabelFactory.font);
        message.h(1.0f);
        message.c(true);
        message.d(box.m() - 100);
        message.a(UiHelper.parseHexColor("0053d9"));
        panel.b(message);
        message.a(0, box.b(2) - 250, 2);

        final h buttons = new h();
        buttons.Q().c(30f);
        buttons.c(-150f);
        panel.b(buttons);

        // btn continue
        e resumeBtn = ButtonFactory.create(LabelFactory.font, "RESUME", util.findRegion(Assets.commonAtlas, "btn_red"));
        ((com.badlogic.gdx.f.a.b.e) resumeBtn.E().a(1)).h(0.7f);
        buttons.d(resumeBtn);

        // onResume runs before the base handler, and this handler does not hide the dialog.
        resumeBtn.a(new d() {
            @Override
            public void b(f event, float x, float y) {
                if (onResume != null) {
                    onResume.run();
                }
                super.b(event, x, y);
            }
        });

        e newGameBtn = ButtonFactory.create(LabelFactory.font, "NEW GAME", util.findRegion(Assets.commonAtlas, "btn_yellown"));
        ((com.badlogic.gdx.f.a.b.e) newGameBtn.E().a(1)).h(0.7f);
        buttons.d(newGameBtn).e(250f);
        newGameBtn.a(new d() {
            @Override
            public void b(f event, float x, float y) {
                super.b(event, x, y);
                // The save is cleared before hiding and before the listener fires, so the listener
                // never sees the old save.
                SaveGame.clear();
                hide();
                if (onNewGame != null) {
                    onNewGame.fire();
                }
            }
        });
    }
}
