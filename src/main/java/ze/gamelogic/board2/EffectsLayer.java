/*
 * A single overlay layer that registers itself in `instance`, sits at the back of MainMenuScreen
 * and never takes touches. It keeps at most one bobbing hand prompt and at most one chest marker,
 * and each show call replaces the earlier image. Particle effects are preloaded in the constructor
 * by name and played later by their index in effectNames.
 */
package ze.gamelogic.board2;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

import ze.engine.fx.particle.ParticleInstance;
import ze.engine.fx.particle.ParticleLoader;
import ze.engine.core.Resources;
import ze.gamelogic.menu.MainMenuScreen;

public class EffectsLayer extends Group {
    /**
     * Holds the most recently constructed layer; DiceActor and Board reach it through this field.
     */
    public static EffectsLayer instance;

    public TextureAtlas particleAtlas;
    TextureAtlas effectAtlas;

    Image handImage;
    Image chestImage;

    String particleAtlasName = "particleatlas";
    /**
     * playEffect's effectId indexes this array, so only index 0 is valid here.
     */
    String[] effectNames = {
            "start_round.p",
    };

    Array<Label> effects;

    public EffectsLayer () {
        instance = this;
        MainMenuScreen.instance.addActor(this);

        toBack();
        // The layer and its children ignore hits, so the hand image never takes the dice's clicks.
        setTouchable(Touchable.disabled);

        particleAtlas = Resources.loadAtlas(particleAtlasName);
        effectAtlas = Resources.loadAtlas("effectatlas");
        // Loaders are created up front so that ParticleLoader.get in playEffect can find them by
        // name.
        createEffects();

        effects = new Array<Label>();
    }

    void createEffects () {
        for (int i = 0; i < effectNames.length; i++) {
            new ParticleLoader(effectNames[i], particleAtlasName, 1, 1);
        }
    }

    public void showHand (Vector2 pos) {
        // Keeps a single hand: any earlier image is removed before the field is replaced.
        if (handImage != null) {
            handImage.remove();
        }

        handImage = new Image(effectAtlas.findRegion("PLAY_dice area_hand"));
        handImage.setPosition(pos.x, pos.y, Align.bottom);

        // Bobs 20 units up and back every 0.4s, returning to the start height at the end of each
        // cycle.
        MoveByAction action1 = Actions.moveBy(0, 20, 0.2f);
        MoveByAction action2 = Actions.moveBy(0, -20, 0.2f);

        handImage.addAction(Actions.forever(Actions.sequence(action1, action2)));

        addActor(handImage);
    }

    public void clearHand () {
        // handImage stays set after this, so a later showHand or clearHand calls remove() on the same
        // image again.
        if (handImage != null) handImage.remove();
    }

    /**
     * Removes the hand and the chest marker for a new round.
     */
    public void reset () {
        clearHand();
        hideChest();
    }

    public void showChest (Vector2 pos) {
        // Hiding first keeps a single chest marker.
        hideChest();

        chestImage = new Image(effectAtlas.findRegion("PLAY_ludo chest 1"));
        chestImage.setPosition(pos.x, pos.y, Align.center);
        addActor(chestImage);
    }

    public void hideChest () {
        // chestImage stays set, in the same way as handImage.
        if (chestImage != null) chestImage.remove();
    }

    public ParticleEffect playEffect (int effectId, Vector2 pos, float life) {
        ParticleInstance p = ParticleLoader.get(effectNames[effectId]).place(this, pos.x, pos.y);
        // Advancing the effect by `life` seconds makes it start partway through; the caller gets
        // the effect back.
        p.getEffect().update(life);

        return p.getEffect();
    }
}
