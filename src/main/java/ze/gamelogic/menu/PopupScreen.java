package ze.gamelogic.menu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import ze.engine.shapes.ShapeActor;

/**
 * Base for modal popups: a dimming overlay plus a panel that subclasses fill. The constructor
 * calls show(), so subclass overrides of show() run before the subclass constructor body and field
 * initialisers.
 */
public abstract class PopupScreen extends com.badlogic.gdx.f.a.e{
    Group parent;
    com.badlogic.gdx.f.a.e panel;
    
    public PopupScreen(Group parent){
        this.parent = parent;
        createOverlay();
        
        panel = new com.badlogic.gdx.f.a.e();
        b(panel);
        // panel already exists here, so overridden show() methods can use it, but no subclass
        // field has been set yet.
        show();
    }
    public ShapeActor overlay;
    void createOverlay(){
        overlay = Assets.createDimmer();
        overlay.setPosition(0, 0, 1);
        overlay.setColor(Color.BLACK);
        overlay.a(Actions.alpha(0.7f));
        overlay.a(false);
        b(overlay);
    }

    public void show(){
        d();
        overlay.a(true);
        parent.addActor(this);
    }
    public void hide(){
        d();
        overlay.a(false);
        b();
    }
    
    public void setOverlayVisible(boolean visible){
        if(visible){
            b(overlay);
            overlay.y();
        }else{
            c(overlay);
        }
    }
}
