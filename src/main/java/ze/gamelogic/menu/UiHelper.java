/*
 * Static helpers for scene2d UI: creating and scaling labels, parsing hex colours, sizing actors
 * from the viewport's world size, and making plain white images. Although the class extends Group,
 * every method is static and none touches instance state. setLabelText and fitLabelScale both go
 * through setLabelScale, and createSolidImage wraps the region from createSolidRegion.
 */
package ze.gamelogic.menu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import ze.engine.core.ViewportScaler;

public class UiHelper extends Group {


    public static Label createLabel(String text, BitmapFont font) {
        Label.LabelStyle style = new Label.LabelStyle(font, Color.WHITE);
        Label label = new Label(text, style);
        // Disabled touch lets input pass through the label to actors underneath.
        label.setTouchable(Touchable.disabled);
        label.setAlignment(Align.center);
        return label;
    }


    public static void setImageTexture(Image image, Texture texture) {
        image.setDrawable(new TextureRegionDrawable(new TextureRegion(texture)));
    }

    // Applies the scale, then shrinks the font further if the text is wider than the label
    public static void fitLabelScale(Label label, float scale) {
        setLabelScale(label, scale);
        float desiredWidth = label.getWidth();
        // The scale only ever shrinks here: it is multiplied by width over preferred width, so
        // scale 1, width 100 and preferred width 250 give 0.4.
        if (desiredWidth < label.getPrefWidth())
            setLabelScale(label, label.getFontScaleX() * label.getWidth() / label.getPrefWidth());

    }

    public static void setLabelText(Label label, String text, float scale) {
        label.setText(text);
        fitLabelScale(label, scale);
    }

    public static void setLabelScale(Label label, float scale) {
        label.setFontScale(scale);

    }


    public static Label createScaledLabel(String text, float scale, BitmapFont font) {
        // Unlike createLabel, this label stays touchable.
        Label label = new Label(text, new Label.LabelStyle(font, Color.WHITE));
        label.setAlignment(Align.center);
        setLabelScale(label, scale);
        return label;

    }

    // Parses "RRGGBB" or "RRGGBBAA", with or without a leading '#'
    public static Color parseHexColor(String hex) {

        // hex must be non-empty and hold at least six hex digits after the optional '#', or
        // charAt, substring or parsing throws.
        if (hex.charAt(0) == '#')
            hex = hex.substring(1);
        int r = Integer.valueOf(hex.substring(0, 2), 16);
        int g = Integer.valueOf(hex.substring(2, 4), 16);
        int b = Integer.valueOf(hex.substring(4, 6), 16);
        int a = 0xff;
        // Alpha is read only when exactly eight digits remain; otherwise it stays opaque. For
        // example, "#FF8000" gives (1, 128/255, 0, 1).
        if (hex.length() == 8)
            a = Integer.valueOf(hex.substring(6, 8), 16);

        return new Color(r / 255f, g / 255f, b / 255f, a / 255f);

    }

    public static void scaleActor(Actor actor, float scale) {
        // Changes width and height, not scaleX or scaleY, so a 200×100 actor with scale 0.5
        // becomes 100×50.
        actor.setSize(actor.getWidth() * scale, actor.getHeight() * scale);
    }
    public static void centerActor(Actor actor) {
        actor.setSize(ViewportScaler.getWorldWidth(),ViewportScaler.getWorldHeight());
        actor.setPosition(0,0, Align.center);
    }
    public static void fitWorldWidth(Actor actor) {
    actor.setWidth(ViewportScaler.getWorldWidth());
    }

    public static Image createSolidImage(int w,int h){
        return new Image(createSolidRegion(w,h));
    }

    public static TextureRegion createSolidRegion(int w,int h){
        Pixmap pixmap = new Pixmap(w,h, Pixmap.Format.RGBA8888);
        // Opaque white pixels let an Image's tint colour show through unchanged.
        pixmap.setColor(1f, 1f, 1f, 1f);
        pixmap.fillRectangle(0, 0, w,h);
        // The texture uploads its own copy of the pixels, which is why the pixmap can be disposed
        // next. The texture itself is not disposed here, so whoever holds the region owns it.
        Texture texture = new Texture(pixmap);
        pixmap.dispose(); // remember to dispose of any Pixmap instance when you are finished with it!
        return  new TextureRegion(texture);
    }

}
