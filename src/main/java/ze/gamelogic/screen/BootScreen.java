/*
 * Screen whose create builds the main menu on the UI layer, the board on the sprite layer, the
 * effects layer and the game controller, storing each in its class's static instance. It then
 * constructs MainMenuScreen2 on the UI layer without keeping a reference. hide and dispose do
 * nothing.
 */
package ze.gamelogic.screen;

import ze.engine.core.BaseScreen;
import ze.engine.core.Layers;
import ze.engine.core.ViewportScaler;
import ze.gamelogic.view.Board;
import ze.gamelogic.board2.EffectsLayer;
import ze.gamelogic.game.GameController;
import ze.gamelogic.menu.MainMenuScreen;
import ze.gamelogic.menu.MainMenuScreen2;

public class BootScreen extends BaseScreen {
    @Override
    public void create() {
        MainMenuScreen.instance = new MainMenuScreen(ViewportScaler.getLayer(Layers.ui), this);

        Board.instance = new Board(ViewportScaler.getLayer(Layers.sprite));
        EffectsLayer.instance = new EffectsLayer();
        GameController.instance = new GameController();

        new MainMenuScreen2(ViewportScaler.getLayer(Layers.ui));
    }

    @Override
    public void hide() {

    }

    @Override
    public void dispose() {

    }
}
