/*
 * Makes scene2d buttons drawn with an atlas region, each with a listener that plays "click.mp3"
 * through SoundManager, which must already have loaded that name. The text variant stacks a label
 * on such a button inside a group sized to the region.
 */
package ze.engine.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import ze.engine.core.SoundManager;

/**
 * Buttons showing an atlas region; each plays the click sound.
 */
public class ButtonFactory {
    public static Button create(TextureRegion region) {
        Button button = new Button(new TextureRegionDrawable(region));
        // This listener is added first, so on a click the sound plays before any listener a caller
        // adds to the returned button.
        button.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                SoundManager.play("click.mp3");
            }
        });
        return button;
    }

    /**
     * A group the region's size: child 0 is the button, child 1 the label with the text.
     */
    public static Group create(BitmapFont font, String text, TextureRegion region) {
        Group group = new Group();
        group.setSize(region.getRegionWidth(), region.getRegionHeight());
        group.addActor(create(region));
        Label label = new Label(text, new Label.LabelStyle(font, Color.WHITE));
        // Disabled, so touches on the text fall through to the button under it.
        label.setTouchable(Touchable.disabled);
        // Centres the label in the group: a 200x80 region puts the label's centre at (100,40).
        label.setPosition(group.getWidth() / 2, group.getHeight() / 2, Align.center);
        group.addActor(label);
        return group;
    }
}
