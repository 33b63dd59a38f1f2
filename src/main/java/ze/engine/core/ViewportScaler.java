/*
 * Owns the single stage that every screen draws on: a FitViewport over a fixed 1280x720 world with
 * the camera at the origin, so x runs from -640 to 640 and y from -360 to 360. create must run
 * once before any other call. The layer groups are added in Layers order, so ui draws above
 * sprite, and screens attach their Scene to a layer rather than to the stage.
 */
package ze.engine.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.FitViewport;

/**
 * One Stage over a 1280x720 world centred on (0,0), with one group per layer. The stage takes the input.
 */
public class ViewportScaler {
    static final float WORLD_WIDTH = 1280;
    static final float WORLD_HEIGHT = 720;

    public static Stage stage;
    static Group[] layers;

    public static void create() {
        stage = new Stage(new FitViewport(WORLD_WIDTH, WORLD_HEIGHT));
        stage.getCamera().position.set(0, 0, 0);
        layers = new Group[Layers.values().length];
        for (Layers layer : Layers.values()) {
            layers[layer.ordinal()] = new Group();
            stage.addActor(layers[layer.ordinal()]);
        }
        Gdx.input.setInputProcessor(stage);
    }

    /**
     * Empties every layer, so a new screen starts without the last one's actors.
     */
    static void clear() {
        // A ScreenTransition fade leaves the root at alpha zero; without this reset the next
        // screen would draw invisible.
        stage.getRoot().getColor().a = 1;
        for (Group layer : layers) {
            layer.clear();
        }
    }

    public static Group getLayer(Layers layer) {
        return layers[layer.ordinal()];
    }

    public static void attach(Layers layer, Scene scene) {
        getLayer(layer).addActor(scene);
    }

    public static float getWorldWidth() {
        return WORLD_WIDTH;
    }

    public static float getWorldHeight() {
        return WORLD_HEIGHT;
    }

    static void render(float delta) {
        stage.act(delta);
        stage.getViewport().apply();
        stage.draw();
    }

    static void resize(int width, int height) {
        // false keeps the camera at the origin where create put it; true would move it to the
        // world centre (640,360).
        stage.getViewport().update(width, height, false);
    }
}
