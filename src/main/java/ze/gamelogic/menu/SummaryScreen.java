package ze.gamelogic.menu;

import com.badlogic.gdx.f.a.b.a_2;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

import game.TlmnGame;
import ze.engine.core.Resources;
import ze.engine.ui.ButtonFactory;
import ze.gamelogic.board.Board;
import ze.gamelogic.settings.PlayerSettings;
import ze.gamelogic.ui.LabelFactory;
import ze.gamelogic.util.Transitions;
import ze.gamelogic.util.util;

/**
 * Popup listing each player's place, avatar, name and score at the end of a round. Unlike
 * SettingsScreen, hide() runs the base hide before starting the out animation.
 */
public class SummaryScreen extends PopupScreen{
    TextureAtlas summaryAtlas;
    com.badlogic.gdx.f.a.b.h board;
    
    @Override
    public void show(){
        super.show();
        Transitions.fadeIn(panel);
    }

    @Override
    public void hide(){
        super.hide();
        Transitions.animateOut(panel);
    }
    
    /**
     * show() runs from the PopupScreen constructor before summaryAtlas is loaded, so show() may
     * only touch panel.
     */
    public SummaryScreen(Group parent){
        super(parent);
        loadAtlas();
        buildBoard();
        overlay.b(0, 0, 0, 0.5f);
    }

    /**
     * players and scores are parallel: scores[i] belongs to players.a(i). Row order is place
     * order, so row 0 gets the crown and the "sumary board_0" region. Rows are only appended, so a
     * second call adds a second set.
     */
    public void addPlayerRows(Array<Integer>players,int[] scores){
        for(int i=0; i < players.size; i++){
            // The slot index from Board is used to index view.Board's arrays, so both boards
            // must keep each player in the same slot.
            int playerIndex = Board.instance.activePlayers.a(players.get(i)).playerIndex;
            String name = ze.gamelogic.view.Board.instance.nameLabels[playerIndex].c().toString();
            
            // When isSpecialFlag is false, the name gets the seat's colour index, e.g.
            // "name_2".
            if(!PlayerSettings.isSpecialFlag){
                name+="_"+Board.instance.players[playerIndex].pawns[0].color.ordinal();
            }
            
            Drawable avatar = ze.gamelogic.view.Board.instance.avatarImages[playerIndex].c();
            SummaryRow row = new SummaryRow(i, name, scores[i], avatar);
            board.d(row);
            board.P();
        }
        
        // Called once all rows are in the table.
        TlmnGame.getPlatform().onSummaryShown();
    }
    private void buildBoard(){
        com.badlogic.gdx.f.a.b.d box = new com.badlogic.gdx.f.a.b.d(util.findRegion(summaryAtlas,"sumary board"));
        panel.b(box);
        box.setPosition(0, 0, 1);
        
        a_2 homeButton = ButtonFactory.create(util.findRegion(summaryAtlas,"sumary board_home"));
        panel.b(homeButton);
        homeButton.setPosition(-100, box.b(4)+30, Align.bottom);
        homeButton.a(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Home does not hide this popup; it opens the main menu's pause dialog.
                MainMenuScreen.instance.showPauseDialog();
            }
        });
        
        a_2 continueButton = ButtonFactory.create(util.findRegion(summaryAtlas,"sumary board_continue"));
        panel.b(continueButton);
        continueButton.setPosition(-homeButton.a(1), homeButton.b(1), 1);
        continueButton.a(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                hide();;
            }
        });
        
        board = new com.badlogic.gdx.f.a.b.h();
        board.Q().c().d(20);
        panel.b(board);
        board.c(box.m()-30, box.n()-80);
        board.setPosition(0, 0, Align.center);
    }
    
    private void loadAtlas(){
        summaryAtlas = Resources.loadAtlas("summaryAtlas");
    }
    
    class SummaryRow extends com.badlogic.gdx.f.a.e{
        com.badlogic.gdx.f.a.b.d avatar;
        
        public SummaryRow(int index, String name, int score, Drawable avatarDrawable){
            com.badlogic.gdx.f.a.b.d rowBackground = new com.badlogic.gdx.f.a.b.d(util.findRegion(summaryAtlas,"sumary board_mini bar"));
            c(rowBackground.m(), rowBackground.n());
            b(rowBackground);
            
            // There must be an atlas region for every place shown, e.g. index 2 needs "sumary
            // board_2".
            com.badlogic.gdx.f.a.b.d place = new com.badlogic.gdx.f.a.b.d(util.findRegion(summaryAtlas,"sumary board_"+index));
            b(place);
            place.setPosition(20, n()/2, Align.left);
            
            avatar = new com.badlogic.gdx.f.a.b.d(util.findRegion(summaryAtlas,"sumary board_avatar02"));
            b(avatar);
            avatar.setPosition(120, place.b(1), Align.left);
            Image avatarImage = new Image(avatarDrawable);
            b(avatarImage);
            
            avatarImage.setSize(avatar.m(), avatar.n());
            avatarImage.setPosition(avatar.a(1), avatar.b(1), 1);
            
            avatar.x();
            
            // Only the first row, the winner, gets the crown.
            if(index==0){
                addCrown();
            }
            
            com.badlogic.gdx.f.a.b.e nameLabel = UiHelper.createLabel(name, LabelFactory.font);
            b(nameLabel);
            nameLabel.h(0.6f);
            nameLabel.e(8);
            nameLabel.d(200);
            nameLabel.setPosition(avatar.a(Align.right)+50, avatar.b(1), Align.left);
            
            // Non-negative scores get a plus sign: 5 shows "+5", 0 shows "+0", and -3 shows "-3".
            com.badlogic.gdx.f.a.b.e scoreLabel = UiHelper.createLabel(""+(score<0?""+score:"+"+score), LabelFactory.font);
            b(scoreLabel);
            scoreLabel.h(0.6f);
            scoreLabel.d(200);
            scoreLabel.e(8);
            scoreLabel.setPosition(nameLabel.a(Align.right)+50, nameLabel.b(1), Align.left);
        }
                
        public void addCrown(){
            Image crown = new Image(util.findRegion(summaryAtlas,"sumary board_avatar02_crown 1st"));
            b(crown);
            crown.setPosition(avatar.a(1), avatar.b(2)-10, Align.bottom);
        }
    }
    
}
