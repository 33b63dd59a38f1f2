/*
 * A scene2d group that shows an avatar with a knob image on top. Clicking the knob flips selected,
 * swaps the knob between the on and off textures and slides it to the avatar's right or left edge,
 * then tells the listener. setSelected does the same without animation and runs once from the
 * constructor, so the listener hears the initial state.
 */
package ze.gamelogic.profile;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

public class AvatarToggle extends Group {

    public interface ToggleListener {
        void onToggled(boolean isOn);
    }

    public boolean selected;

    Image avatarImage;
    Image toggleImage;

    TextureRegion onTexture;
    TextureRegion offTexture;

    ToggleListener listener;

    public AvatarToggle(boolean selected, TextureRegion avatar, TextureRegion onTexture, TextureRegion offTexture, ToggleListener listener) {
        this.onTexture = onTexture;
        this.offTexture = offTexture;

        // The group is as large as the avatar region, so centring the avatar at half width and
        // height makes it fill the group exactly.
        setSize(avatar.getRegionWidth(), avatar.getRegionHeight());

        avatarImage = new Image(avatar);
        addActor(avatarImage);
        avatarImage.setPosition(getWidth() / 2, getHeight() / 2, Align.center);

        toggleImage = new Image(onTexture);
        addActor(toggleImage);

        // Only the vertical centre is set here; setSelected places the knob horizontally.
        toggleImage.setY(getHeight()/2, Align.center);

        // Assigned before setSelected so the listener is called once with the initial value during
        // construction.
        this.listener = listener;

        this.setSelected(selected);

        this.addClickListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                toggle();
            }
        });
    }

    /**
     * Listeners go on the knob image, not the group, so only clicks on the knob toggle the state.
     */
    public void addClickListener(ClickListener l) {
        toggleImage.addListener(l);
    }

    public void toggle() {
        selected = !selected;

        this.animateToggle();
    }

    /**
     * The knob's centre goes to the avatar's right edge when on and its left edge when off. With a
     * 100-wide avatar at x 0, on moves the centre to 100 and off moves it to 0.
     */
    void animateToggle() {
        float x;

        if (selected) {
            x = avatarImage.getX(Align.right);
            selected = true;
            toggleImage.setDrawable(new TextureRegionDrawable(onTexture));
        }
        else {
            x = avatarImage.getX(Align.left);
            selected = false;
            toggleImage.setDrawable(new TextureRegionDrawable(offTexture));
        }

        // Slides over 0.3 seconds and keeps the knob's current vertical centre.
        toggleImage.addAction(Actions.moveToAligned(x, toggleImage.getY(Align.center), Align.center, 0.3f));

        if (listener != null) {
            listener.onToggled(selected);
        }
    }

    /**
     * Places the knob at once, with no action, and sets the texture the same way animateToggle
     * does.
     */
    void setSelected(boolean selected) {
        this.selected = selected;

        float x;
        boolean isOn;
        if (selected) {
            x = avatarImage.getX(Align.right);
            toggleImage.setDrawable(new TextureRegionDrawable(onTexture));
            isOn = true;
        }
        else {
            x = avatarImage.getX(Align.left);
            isOn = false;
            toggleImage.setDrawable(new TextureRegionDrawable(offTexture));
        }

        toggleImage.setX(x, Align.center);

        if (listener != null) {
            listener.onToggled(isOn);
        }
    }
}
