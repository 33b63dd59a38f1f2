package ze.gamelogic.board2;

import com.badlogic.gdx.f.a.e;
import com.badlogic.gdx.f.a.i;
import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.math.k;
import com.badlogic.gdx.math.Vector2;

import ze.engine.fx.particle.ParticleInstance;
import ze.engine.fx.particle.ParticleLoader;
import ze.engine.core.Resources;
import ze.gamelogic.menu.MainMenuScreen;

/**
 * Overlay for the hand pointer, the chest and particles. The constructor stores itself in
 * instance, so the most recently built layer is the one DiceActor and Board reach.
 */
public class EffectsLayer extends e {
    public static EffectsLayer instance;

    public l particleAtlas;
    l effectAtlas;

    com.badlogic.gdx.f.a.b.d handImage;
    com.badlogic.gdx.f.a.b.d chestImage;

    String particleAtlasName = "particleatlas";
    /**
     * playEffect's effectId indexes this array, so 0 is the only valid id.
     */
    String[] effectNames = {
            "start_round.p",
    };

    com.badlogic.gdx.utils.a_2<com.badlogic.gdx.f.a.b.e> effects;

    public EffectsLayer () {
        instance = this;
        MainMenuScreen.instance.b(this);

        y();
        a(i.disabled);

        particleAtlas = Resources.loadAtlas(particleAtlasName);
        effectAtlas = Resources.loadAtlas("effectatlas");
        createEffects();

        effects = new com.badlogic.gdx.utils.a_2<com.badlogic.gdx.f.a.b.e>();
    }

    void createEffects () {
        for (int i = 0; i < effectNames.length; i++) {
            new ParticleLoader(effectNames[i], particleAtlasName, 1, 1);
        }
    }

    public void showHand (k pos) {
        // Keeps a single hand: any earlier image goes through b() before the field is replaced.
        if (handImage != null) {
            handImage.b();
        }

        handImage = new com.badlogic.gdx.f.a.b.d(effectAtlas.a("PLAY_dice area_hand"));
        handImage.a(pos.x, pos.y, 4);

        com.badlogic.gdx.f.a.a.e action1 = com.badlogic.gdx.f.a.a.a_2.a(0, 20, 0.2f);
        com.badlogic.gdx.f.a.a.e action2 = com.badlogic.gdx.f.a.a.a_2.a(0, -20, 0.2f);

        handImage.a(com.badlogic.gdx.f.a.a.a_2.a(com.badlogic.gdx.f.a.a.a_2.a(action1, action2)));

        b(handImage);
    }

    public void clearHand () {
        // handImage stays set after this, so a later showHand or clearHand calls b() on the same
        // image again.
        if (handImage != null) handImage.b();
    }

    /**
     * Removes the hand and the chest marker for a new round.
     */
    public void reset () {
        clearHand();
        hideChest();
    }

    public void showChest (k pos) {
        hideChest();

        chestImage = new com.badlogic.gdx.f.a.b.d(effectAtlas.a("PLAY_ludo chest 1"));
        chestImage.a(pos.x, pos.y, 1);
        b(chestImage);
    }

    public void hideChest () {
        if (chestImage != null) chestImage.b();
    }

    /**
     * life is applied to the placed instance's effect, and that same effect is returned.
     */
    public com.badlogic.gdx.graphics.g2d.f playEffect (int effectId, Vector2 pos, float life) {
        ParticleInstance p = ParticleLoader.get(effectNames[effectId]).place(this, pos.x, pos.y);
        p.getEffect().a(life);

        return p.getEffect();
    }
}
