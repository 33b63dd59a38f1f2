/*
 * Every screen draws on the one stage in ViewportScaler; a subclass only supplies create, and
 * render and resize go straight to that stage. The created flag limits building to the first show,
 * so a screen shown again is not rebuilt and keeps whatever the stage holds.
 */
package ze.engine.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;

/**
 * A screen drawn on the shared stage. Its content is built by create(), once, on its first show, on empty layers.
 */
public abstract class BaseScreen implements Screen {
    boolean created;

    public abstract void create();

    @Override
    public void show() {
        if (!created) {
            created = true;
            ViewportScaler.clear();
            create();
        }
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        ViewportScaler.render(delta);
    }

    @Override
    public void resize(int width, int height) {
        ViewportScaler.resize(width, height);
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void hide() {
    }

    @Override
    public void dispose() {
    }
}
