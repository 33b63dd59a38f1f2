/*
 * A Group that shows one die face and runs the roll for the current seat. A human click is
 * accepted only while `rolling` is true and it is a human turn; it clears the hand prompt, plays
 * the dice sound and starts animateRoll. animateRoll chains 12 steps through util.runAction, each
 * showing a random face, then shows a final face from 1 to 6 and passes `value` to
 * GameController.movePieces. setRolling arms or disarms both the click path and the number-key
 * shortcut, which sets a face directly without animating.
 */
package ze.gamelogic.board2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import game.scene.action.ActionFactory;
import ze.engine.core.Resources;
import ze.engine.core.SoundManager;
import ze.gamelogic.game.GameController;
import ze.gamelogic.menu.UiHelper;
import ze.gamelogic.util.util;

public class DiceActor extends Group {
    /**
     * Field initializers run before the constructor body, so the atlas is loaded before the
     * constructor's showFace reads it.
     */
    TextureAtlas atlas = Resources.loadAtlas("diceatlas");
    Image diceImage;
    /**
     * Always holds the face last passed to showFace, which is the number sent to movePieces.
     */
    public int value = randomFace();
    /**
     * True while the die is waiting for a human roll.
     */
    boolean rolling;

    public DiceActor() {
        showFace(value);
        setRolling(false);
    }

    String toText (int faceValue) {
        // The decimal text of the face is the atlas region name.
        return  ""  + faceValue;
    }

    void onDiceClicked () {
        if (!GameController.instance.isHumanTurn()) return;
        if (!rolling) return;

        EffectsLayer.instance.clearHand();
        // The die is disarmed right after starting the roll, so clicks during the animation are
        // ignored.
        roll();
        setRolling(false);
    }

    public void roll () {
        SoundManager.play("dice.mp3");

        // Steps 0 to 10 show long faces, step 11 shows a face from 1 to 6, and the closing call at
        // 12 shows one more face from 1 to 6 and moves the pieces.
        animateRoll(0, 12);
    }

    /**
     * A computer seat's turn: the dice is disarmed for the human and rolled for that seat.
     */
    public void rollForComputer () {
        setRolling(false);
        roll();
    }

    int randomFace () {
        // MathUtils.random(int, int) includes both ends.
        return MathUtils.random(1, 6);
    }

    int randomLongFace () {
        // Faces 7 to 20 appear only during the animation.
        return MathUtils.random(7, 20);
    }

    void animateRoll (final int from, final int to) {
        if (from >= to) {
            // The face drawn here, stored into value by showFace, is the result of the roll.
            showFace(randomFace());

            GameController.instance.movePieces(value);
            return;
        }

        util.runAction(ActionFactory.create(new ActionFactory.ActionCallback() {
            @Override
            public boolean act(float delta, Actor actor) {
                if (from < to - 1) {
                    showFace(randomLongFace());
                } else {
                    showFace(randomFace());
                }

                animateRoll(from + 1, to);
                return true;
            }
        }), 0.02f, DiceActor.this);
    }

    /**
     * Each call builds a new image and attaches a new listener; the previous image is passed
     * through remove() first. The region name is the face number as text, for example "6" or "15".
     */
    public void showFace(int faceValue) {
        value = faceValue;
        // Removing the old image leaves a single face child in the group.
        if (diceImage != null) diceImage.remove();
        diceImage = new Image(util.findRegion(atlas, toText(faceValue)));

        // Animation faces shrink to 0.7 and are given a random tilt of 0 to 360 degrees; real
        // faces stay upright.
        if (faceValue > 6) UiHelper.scaleActor(diceImage, 0.7f);

        diceImage.setPosition(0, 0, Align.center);
        diceImage.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Calling super keeps ClickListener's own pressed and over state consistent.
                super.clicked(event, x, y);

                onDiceClicked();
            }
        });

        diceImage.setOrigin(Align.center);
        if (faceValue <= 6) {
            diceImage.setRotation(0);
        } else {
            diceImage.setRotation(MathUtils.random(0,  360));
        }

        addActor(diceImage);
    }

    public void setRolling(boolean value) {
        rolling = value;
    }

    @Override
    public void act(float delta) {
        // super.act advances the running roll actions before the keys are polled.
        super.act(delta);

        checkKeys();
    }

    //number keys 1-6 set the face directly
    private void checkKeys () {
        // Keys only work while the die is armed.
        if (!rolling) return;

        if (Gdx.input.isKeyJustPressed(Input.Keys.NUM_1)) {
            showFace(1);
            // The key's number becomes the roll as it is, with no sound and no animation.
            GameController.instance.movePieces(value);
            EffectsLayer.instance.clearHand();
            setRolling(false);
        } else if (Gdx.input.isKeyJustPressed(Input.Keys.NUM_2)) {
            showFace(2);
            GameController.instance.movePieces(value);

            EffectsLayer.instance.clearHand();
            setRolling(false);
        } else if (Gdx.input.isKeyJustPressed(Input.Keys.NUM_3)) {
            showFace(3);
            GameController.instance.movePieces(value);

            EffectsLayer.instance.clearHand();
            setRolling(false);
        } else if (Gdx.input.isKeyJustPressed(Input.Keys.NUM_4)) {
            showFace(4);
            GameController.instance.movePieces(value);

            EffectsLayer.instance.clearHand();
            setRolling(false);
        } else if (Gdx.input.isKeyJustPressed(Input.Keys.NUM_5)) {
            showFace(5);
            GameController.instance.movePieces(value);

            EffectsLayer.instance.clearHand();
            setRolling(false);
        } else if (Gdx.input.isKeyJustPressed(Input.Keys.NUM_6)) {
            showFace(6);
            GameController.instance.movePieces(value);

            EffectsLayer.instance.clearHand();
            setRolling(false);
        }
    }
}
