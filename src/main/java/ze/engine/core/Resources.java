package ze.engine.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.utils.ObjectMap;

/**
 * Atlases by name, each loaded once from "name.atlas", and fonts.
 */
public class Resources {
    static final ObjectMap<String, com.badlogic.gdx.graphics.g2d.l> atlases = new ObjectMap<>();

    public static com.badlogic.gdx.graphics.g2d.l loadAtlas(String name) {
        com.badlogic.gdx.graphics.g2d.l atlas = atlases.get(name);
        if (atlas == null) {
            atlas = new com.badlogic.gdx.graphics.g2d.l(Gdx.files.internal(name + ".atlas"));
            atlases.put(name, atlas);
        }
        return atlas;
    }

    public static BitmapFont getFont(String file) {
        return new BitmapFont(Gdx.files.internal(file));
    }
}
