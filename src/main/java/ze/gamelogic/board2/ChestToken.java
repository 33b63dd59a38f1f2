/*
 * An image actor that stands for one Pawn and is drawn with a chest region chosen by that pawn's
 * color. Movement runs as scene2d action sequences: moveTo slides straight to a tile, and
 * moveAlong hops through a raised midpoint and then re-sorts the draw order of every token in
 * Board.instance.chests by Y. The static cell size and yOffset are shared by every token and are
 * also read by Board's layout code. startPulse keeps its action in pulseAction so that stopPulse
 * can remove that same instance.
 */
package ze.gamelogic.board2;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import java.util.Arrays;

import game.scene.action.ActionFactory;
import ze.gamelogic.board.Pawn;
import ze.gamelogic.menu.MainMenuScreen;
import ze.gamelogic.menu.UiHelper;
import ze.gamelogic.view.Board;

/**
 * A piece's token. yOffset (-25) is added on every placement path (setPosition(x, y), moveTo,
 * moveAlong), so callers pass tile coordinates.
 */
public class ChestToken extends Image {
    /**
     * Must be set through setPiece before updateColor, which reads piece.color.
     */
    public Pawn piece;
    Action pulseAction;

    /**
     * Board.layoutGroup also reads these values, dividing them by the column count to size grid
     * cells.
     */
    public static float cellWidth = 49;
    public static float cellHeight = 65;

    public static float scale = 1.0f;
    public static float yOffset = -25;

    public ChestToken () {
        super(MainMenuScreen.instance.atlas.findRegion("PLAY_ludo chest_blue"));

        // A bottom origin makes scale pulses grow up from the token's base.
        setOrigin(Align.bottom);
        // This is the three-argument Actor method, not the override below, so yOffset is not added
        // here.
        setPosition(0, 0, Align.center);
    }

    public void setPiece (Pawn piece) {
        this.piece = piece;
    }

    public void updateColor () {
        // A null piece or a null color throws here, because switching on a null enum throws
        // NullPointerException.
        switch (piece.color) {
            case BLUE:
                setDrawable(new TextureRegionDrawable(MainMenuScreen.instance.atlas.findRegion("PLAY_ludo chest_blue")));
                break;
            case GREEN:
                setDrawable(new TextureRegionDrawable(MainMenuScreen.instance.atlas.findRegion("PLAY_ludo chest_green")));
                break;
            case RED:
                setDrawable(new TextureRegionDrawable(MainMenuScreen.instance.atlas.findRegion("PLAY_ludo chest_red")));
                break;
            case YELLOW:
                setDrawable(new TextureRegionDrawable(MainMenuScreen.instance.atlas.findRegion("PLAY_ludo chest_yellow")));
                break;
        }
    }

    public void startPulse () {
        // Each cycle scales up to 1.2 over 0.2s and back over 0.2s, so one beat lasts 0.4s.
        pulseAction = Actions.forever(
                Actions.sequence(
                        Actions.scaleTo(1.2f, 1.2f, 0.2f),
                        Actions.scaleTo(1.0f, 1.0f, 0.2f)
                )
        );

        addAction(pulseAction);
    }

    public void stopPulse () {
        removeAction(pulseAction);
        // The pulse can be removed mid-cycle at a scale such as 1.1, so scale is forced back to 1.
        setScale(1.0f);
    }

    /**
     * Stops the pulse and drops the move listeners GameController attached for the last roll.
     */
    public void clearHighlight () {
        stopPulse();
        // clearListeners removes every listener on the token.
        clearListeners();
    }

    /**
     * Back to rest for a new round: no running actions, scale 1.
     */
    public void resetView () {
        // This also drops an unfinished move sequence, together with its restacking step and
        // callback.
        clearActions();
        setScale(1.0f);
    }

    public void playAppear (float s) {
        setSize(cellWidth, cellHeight);
        UiHelper.scaleActor(this, s);
        // setOrigin(Align.bottom) computes from the current size, so it runs after setSize and the
        // scaling.
        setOrigin(Align.bottom);
    }

    public void moveAlong (float targetX, float targetY, float duration, ActionFactory callback) {
        // The start point uses center x and bottom y, matching the Align.bottom targets used
        // below.
        float cx = getX(Align.center);
        float cy = getY(Align.bottom);

        float ty = targetY + yOffset;

        // Each of the two legs gets half the time, so the whole hop takes duration plus the 0.05s
        // delay.
        float minDuration = duration / 2;
        Vector2 position = new Vector2(
                (targetX + cx) / 2,
                (ty + cy) / 2
        );

        // Example: from (100,200) to a target at (300,205) after the offset gives the midpoint
        // (200,202.5), which is pushed to (215,217.5) so that the path arcs.
        boolean atSameY = isNear(cy, ty);
        boolean atSameX = isNear(cx, targetX);

        if (atSameY) {
            position.x += 15;
            position.y += 15;
        }

        // Same column: moving up from cy 100 to ty 300 peaks at y 315, and moving down raises the
        // midpoint by 30.
        if (atSameX) {
            if (cy < ty) {
                //target is higher
                position.y = ty + 15;
            } else {
                position.y += 30;
            }
        }

        SequenceAction seq = new SequenceAction();
        seq.addAction(Actions.moveToAligned(position.x, position.y, Align.bottom, minDuration));
        seq.addAction(Actions.moveToAligned(targetX, ty, Align.bottom, minDuration));
        seq.addAction(Actions.delay(0.05f));
        seq.addAction(ActionFactory.create(new ActionFactory.ActionCallback() {
            @Override
            public boolean act(float delta, Actor actor) {
                // Restacking runs after landing, so the order reflects the final Y.
                updateStacking();
                return true;
            }
        }));

        // The callback runs last, after restacking.
        if (callback != null) seq.addAction(callback);

        addAction(seq);
    }

    public void moveTo (float targetX, float targetY, float duration, ActionFactory callback) {
        SequenceAction seq = new SequenceAction();
        // A straight slide, with no midpoint and no restacking.
        seq.addAction(Actions.moveToAligned(targetX, targetY + yOffset, Align.bottom, duration));

        if (callback != null) seq.addAction(callback);

        addAction(seq);
    }

    boolean isNear (float val1, float val2) {
        // Values within 10 units, inclusive, count as the same row or column.
        return Math.abs(val1 - val2) <= 10;
    }

    @Override
    public void setPosition(float x, float y) {
        // Example: a tile at y 300 puts the token's bottom edge at 275.
        setPosition(x, y + yOffset, Align.bottom);
    }

    void updateStacking () {
        //sort a copy of the chests by getY(), smallest first, then bring each to the front in turn
        ChestToken[] copy = Arrays.copyOf(Board.instance.chests, Board.instance.chests.length);

        // Exchange sort: each pass i swaps in any later token with a smaller getY, which is O(n²)
        // over the 16 tokens.
        for (int i = 0; i < copy.length - 1; i++) {
            for (int j = i + 1; j < copy.length; j++) {
                ChestToken a = copy[i];
                ChestToken b = copy[j];

                if (b.getY() < a.getY()) {
                    copy[i] = b;
                    copy[j] = a;
                }
            }
        }

        // toBack() is called in ascending getY() order, so the token with the largest getY() is
        // handled last.
        for (int i = 0; i < copy.length; i++) {
            // toBack moves each token to the first child slot of its parent.
            copy[i].toBack();
        }
    }
}
