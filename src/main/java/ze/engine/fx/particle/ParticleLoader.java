/*
 * Loads a particle effect once, with its images taken from the named atlas, and registers the
 * loader under the effect's file name so get(file) finds it later. Loading the same file again
 * replaces the earlier entry. place wraps a fresh copy of the loaded effect in a ParticleInstance,
 * so several can play at once, each with its own state, at a point in the parent's coordinates.
 */
package ze.engine.fx.particle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.ObjectMap;

import ze.engine.core.Resources;

/**
 * A particle effect loaded with its atlas and registered under its file name; place puts a playing copy on a group.
 */
public class ParticleLoader {
    static final ObjectMap<String, ParticleLoader> loaders = new ObjectMap<>();
    final ParticleEffect effect = new ParticleEffect();

    public ParticleLoader(String file, String atlasName, int n, int m) {
        effect.load(Gdx.files.internal(file), Resources.loadAtlas(atlasName));
        loaders.put(file, this);
    }

    public static ParticleLoader get(String file) {
        return loaders.get(file);
    }

    public ParticleInstance place(Group parent, float x, float y) {
        ParticleInstance instance = new ParticleInstance(new ParticleEffect(effect));
        instance.setPosition(x, y);
        parent.addActor(instance);
        return instance;
    }
}
