/*
 * An actor that plays a started ParticleEffect. Each act moves the effect to the actor's position
 * before updating it, so moving the actor moves the emitters in the same frame. Once the effect
 * reports complete, the actor removes itself from its parent.
 */
package ze.engine.fx.particle;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * A playing particle effect at the actor's position; it removes itself when the effect is complete.
 */
public class ParticleInstance extends Actor {
    final ParticleEffect effect;

    ParticleInstance(ParticleEffect effect) {
        this.effect = effect;
        effect.start();
    }

    public ParticleEffect getEffect() {
        return effect;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        effect.setPosition(getX(), getY());
        effect.update(delta);
        if (effect.isComplete()) remove();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        effect.draw(batch);
    }
}
