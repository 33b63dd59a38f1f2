package ze.gamelogic.profile;

import com.badlogic.gdx.f.a.b.d;
import com.badlogic.gdx.f.a.c.l;
import com.badlogic.gdx.f.a.e;
import com.badlogic.gdx.f.a.f;
import com.badlogic.gdx.graphics.g2d.m;

/**
 * Avatar picture with a toggle image over it. Clicking the toggle flips selected, swaps the on or
 * off texture and notifies the listener.
 */
public class AvatarToggle extends e {

    public interface ToggleListener {
        void onToggled(boolean isOn);
    }

    public boolean selected;

    d avatarImage;
    d toggleImage;

    m onTexture;
    m offTexture;

    ToggleListener listener;

    public AvatarToggle(boolean selected, m avatar, m onTexture, m offTexture, ToggleListener listener) {
        this.onTexture = onTexture;
        this.offTexture = offTexture;

        c(avatar.n(), avatar.o());

        avatarImage = new d(avatar);
        b(avatarImage);
        avatarImage.a(m() / 2, n() / 2, 1);

        toggleImage = new d(onTexture);
        b(toggleImage);

        toggleImage.b(n()/2, 1);

        this.listener = listener;

        // Runs after listener is assigned, so the constructor already reports the initial state to
        // it.
        this.setSelected(selected);

        // addClickListener attaches to toggleImage, so this must follow its creation.
        this.addClickListener(new com.badlogic.gdx.f.a.c.d() {
            @Override
            public void b(f event, float x, float y) {
                super.b(event, x, y);
                toggle();
            }
        });
    }

    public void addClickListener(com.badlogic.gdx.f.a.c.d l) {
        toggleImage.a(l);
    }

    /**
     * Flips the state; animateToggle then updates the texture and reports to the listener.
     */
    public void toggle() {
        selected = !selected;

        this.animateToggle();
    }

    void animateToggle() {
        float x;

        if (selected) {
            x = avatarImage.a(16);
            selected = true;
            toggleImage.a(new l(onTexture));
        }
        else {
            x = avatarImage.a(8);
            selected = false;
            toggleImage.a(new l(offTexture));
        }

        toggleImage.a(com.badlogic.gdx.f.a.a.a_2.a(x, toggleImage.b(1), 1, 0.3f));

        if (listener != null) {
            listener.onToggled(selected);
        }
    }

    /**
     * Same texture and listener handling as animateToggle, but positions toggleImage in a single
     * call. The listener fires even when the state did not change.
     */
    void setSelected(boolean selected) {
        this.selected = selected;

        float x;
        boolean isOn;
        if (selected) {
            x = avatarImage.a(16);
            toggleImage.a(new l(onTexture));
            isOn = true;
        }
        else {
            x = avatarImage.a(8);
            isOn = false;
            toggleImage.a(new l(offTexture));
        }

        toggleImage.a(x, 1);

        if (listener != null) {
            listener.onToggled(isOn);
        }
    }
}
