/*
 * A popup with no dimming overlay that holds two buttons placed next to each other. Each button
 * calls startRound, then one board call, then startGame on the GameController instance. "AllMain"
 * calls board.resetOccupied and "AllBot" calls board.clearOccupied.
 */
package ze.gamelogic.menu;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import ze.engine.core.ViewportScaler;
import ze.engine.ui.ButtonFactory;
import ze.gamelogic.game.GameController;
import ze.gamelogic.ui.LabelFactory;

public class MainMenuScreen2 extends PopupScreen{
    public MainMenuScreen2(Group parent){
        super(parent);
        // The base constructor has already added the overlay and attached this group to the parent
        // through show(), so this removes the overlay child and the menu does not dim.
        setOverlayVisible(false);
        Group allButton = ButtonFactory.create(LabelFactory.font, "AllMain", Assets.commonAtlas.findRegion("btnBlank"));
        // The offsets are measured from this group's origin, so the button sits 100 units in from
        // the left world edge and 50 up from the bottom only when the group is at the world
        // centre.
        allButton.setPosition(-ViewportScaler.getWorldWidth()/2 + 100, -ViewportScaler.getWorldHeight()/2 + 50);
        allButton.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // The board call sits between startRound and startGame. The second button keeps
                // the same order.
                GameController.instance.startRound();
                GameController.instance.board.resetOccupied();
                GameController.instance.startGame();
            }
        });    
        addActor(allButton);
        
        
        Group allBotButton = ButtonFactory.create(LabelFactory.font, "AllBot", Assets.commonAtlas.findRegion("btnBlank"));
        // The second button goes 200 units to the right of the first, on the same y.
        allBotButton.setPosition(allButton.getX()+200, allButton.getY());
        allBotButton.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                GameController.instance.startRound();
                GameController.instance.board.clearOccupied();
                GameController.instance.startGame();
            }
        });    
        addActor(allBotButton);
    }
}
