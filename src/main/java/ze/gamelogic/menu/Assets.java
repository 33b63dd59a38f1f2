/*
 * Loads the shared common and avatar texture atlases into static fields and builds a full-screen
 * dimming overlay. The first use of the class runs the INSTANCE initialiser, and its constructor
 * fills both atlas fields.
 */
package ze.gamelogic.menu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import ze.engine.shapes.ShapeActor;
import ze.engine.core.Resources;

public class Assets {
    public static Assets INSTANCE = new Assets();
    public static TextureAtlas commonAtlas;
    public static TextureAtlas avatarAtlas;

    public Assets() {
        loadAtlases();
    }


    private void loadAtlases() {
        commonAtlas = Resources.loadAtlas("commonatlas");
        avatarAtlas = Resources.loadAtlas("avataratlas");


    }

    // Translucent black overlay centred on the origin and covering the whole screen
    public static ShapeActor createDimmer() {
        ShapeActor dimmer= new ShapeActor();
        // Integer division halves the screen size, so on a 1280×720 screen the rectangle starts at
        // (-640,-360) and spans the whole screen.
        dimmer.setRectangle(true,-Gdx.graphics.getWidth()/2,-Gdx.graphics.getHeight()/2,Gdx.graphics.getWidth(),
                Gdx.graphics.getHeight());
        dimmer.setFillColor(0,0,0,0.7f);
        dimmer.setLineWidth(3);
        return dimmer;
    }



}
