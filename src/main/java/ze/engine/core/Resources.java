/*
 * Caches atlases by name in a static map, so every caller naming the same atlas, such as several
 * ParticleLoaders, shares one TextureAtlas. Fonts are not cached: each getFont call builds a new
 * BitmapFont from the file.
 */
package ze.engine.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.ObjectMap;

/**
 * Atlases by name, each loaded once from "name.atlas", and fonts.
 */
public class Resources {
    static final ObjectMap<String, TextureAtlas> atlases = new ObjectMap<>();

    public static TextureAtlas loadAtlas(String name) {
        TextureAtlas atlas = atlases.get(name);
        if (atlas == null) {
            atlas = new TextureAtlas(Gdx.files.internal(name + ".atlas"));
            atlases.put(name, atlas);
        }
        return atlas;
    }

    public static BitmapFont getFont(String file) {
        return new BitmapFont(Gdx.files.internal(file));
    }
}
