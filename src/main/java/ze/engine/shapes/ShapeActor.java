/*
 * Draws a rectangle by stretching and tinting one shared 1x1 white texture, offset by rectX and
 * rectY from the actor's position. Hit testing uses that same rectangle rather than the actor's
 * width and height, so a zero-size actor still catches touches inside the rectangle.
 */
package ze.engine.shapes;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;

/**
 * A rectangle, filled or outlined at the line width, in the fill colour times the actor's own colour. It takes the
 * touches that land on it, so what lies under a popup's dimmer is not reached.
 */
public class ShapeActor extends Actor {
    /**
     * Created on the first draw, when a GL context is sure to exist, and shared by every instance.
     */
    static Texture white;
    final Color fill = new Color(Color.WHITE);
    boolean filled;
    int rectX, rectY, rectWidth, rectHeight;
    int lineWidth = 1;

    public void setRectangle(boolean filled, int x, int y, int width, int height) {
        this.filled = filled;
        rectX = x;
        rectY = y;
        rectWidth = width;
        rectHeight = height;
    }

    public void setFillColor(float r, float g, float b, float a) {
        fill.set(r, g, b, a);
    }

    public void setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
    }

    @Override
    public Actor hit(float x, float y, boolean touchable) {
        // && binds tighter than ||, so an invisible actor is always skipped, and a visible one
        // only when touch filtering is asked for and it is not enabled.
        if (touchable && getTouchable() != Touchable.enabled || !isVisible()) return null;
        // Left and bottom edges count as inside, right and top do not: with rectX 0 and width 100,
        // x 0 hits and x 100 misses.
        return x >= rectX && x < rectX + rectWidth && y >= rectY && y < rectY + rectHeight ? this : null;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (white == null) {
            Pixmap pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
            pixmap.setColor(Color.WHITE);
            pixmap.fill();
            white = new Texture(pixmap);
            pixmap.dispose();
        }
        // The copy matters because the batch's getColor returns its live colour, which the next
        // setColor overwrites.
        Color old = batch.getColor().cpy();
        Color color = getColor();
        // Example: fill (1,0,0,0.5), an actor alpha of 0.8 and a parent alpha of 1 draw red at
        // alpha 0.4.
        batch.setColor(fill.r * color.r, fill.g * color.g, fill.b * color.b, fill.a * color.a * parentAlpha);
        float left = getX() + rectX, bottom = getY() + rectY;
        if (filled) {
            batch.draw(white, left, bottom, rectWidth, rectHeight);
        } else {
            // The outline is four bars, each lineWidth thick and drawn inside the rectangle:
            // bottom, top, left, right.
            batch.draw(white, left, bottom, rectWidth, lineWidth);
            batch.draw(white, left, bottom + rectHeight - lineWidth, rectWidth, lineWidth);
            batch.draw(white, left, bottom, lineWidth, rectHeight);
            batch.draw(white, left + rectWidth - lineWidth, bottom, lineWidth, rectHeight);
        }
        batch.setColor(old);
    }
}
