/*
 * Base for popups: a Group holding a dark overlay and an empty panel that subclasses fill. The
 * constructor attaches the popup to the given parent through show(). show() and hide() switch the
 * overlay's visibility and add or remove this group from that parent.
 */
package ze.gamelogic.menu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;

import ze.engine.shapes.ShapeActor;

public abstract class PopupScreen extends Group{
    Group parent;
    Group panel;
    
    public PopupScreen(Group parent){
        this.parent = parent;
        // The overlay is added before the panel, so the panel draws on top of it.
        createOverlay();
        
        panel = new Group();
        addActor(panel);
        // show() is dispatched to any subclass override here, before the subclass constructor body
        // runs.
        show();
    }
    public ShapeActor overlay;
    void createOverlay(){
        overlay = Assets.createDimmer();
        overlay.setPosition(0, 0, Align.center);
        overlay.setColor(Color.BLACK);
        // Actions.alpha with no duration sets the alpha on the overlay's next act, not at once.
        overlay.addAction(Actions.alpha(0.7f));
        overlay.setVisible(false);
        addActor(overlay);
    }

    public void show(){
        // clearActions only drops actions on this group, not those on the panel or the overlay.
        clearActions();
        overlay.setVisible(true);
        parent.addActor(this);
    }
    public void hide(){
        clearActions();
        overlay.setVisible(false);
        remove();
    }
    
    public void setOverlayVisible(boolean visible){
        if(visible){
            addActor(overlay);
            // toBack keeps a re-added overlay behind the panel.
            overlay.toBack();
        }else{
            // The overlay field still holds the actor, so show() and hide() can still change its
            // visibility while it is detached.
            removeActor(overlay);
        }
    }
}
