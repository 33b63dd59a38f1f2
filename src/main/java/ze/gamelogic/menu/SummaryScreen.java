/*
 * End-of-round results popup. The constructor loads an atlas, then builds a box with home and
 * continue buttons and an empty table. addPlayerRows fills that table with one SummaryRow per
 * player. It takes names and avatars from the view Board, and the slot index and pawn colour from
 * the game Board, then tells the platform the summary was shown. show() fades the panel in. hide()
 * detaches the popup first and then starts animateOut on the panel.
 */
package ze.gamelogic.menu;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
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

public class SummaryScreen extends PopupScreen{
    /**
     * Loaded in the constructor after the base constructor has already run show().
     */
    TextureAtlas summaryAtlas;
    Table board;
    
    @Override
    public void show(){
        // Base show attaches the popup and the overlay, then the panel fades in.
        super.show();
        Transitions.fadeIn(panel);
    }

    @Override
    public void hide(){
        // The base hide removes the group from its parent before Transitions.animateOut is started
        // on the panel.
        super.hide();
        Transitions.animateOut(panel);
    }
    
    public SummaryScreen(Group parent){
        super(parent);
        loadAtlas();
        buildBoard();
        overlay.setColor(0, 0, 0, 0.5f);
    }

    /**
     * players and scores are parallel: scores[i] belongs to players.get(i). Row order is place
     * order, so row 0 gets the crown and the "sumary board_0" region. Rows are only appended, so a
     * second call adds a second set.
     */
    public void addPlayerRows(Array<Integer>players,int[] scores){
        for(int i=0; i < players.size; i++){
            // The slot index from Board is used to index view.Board's arrays, so both boards
            // must keep each player in the same slot.
            int playerIndex = Board.instance.activePlayers.get(players.get(i)).playerIndex;
            String name = ze.gamelogic.view.Board.instance.nameLabels[playerIndex].getText().toString();
            
            // When isVsComputer is false, the name gets the seat's colour index, e.g.
            // "name_2".
            if(!PlayerSettings.isVsComputer){
                name+="_"+Board.instance.players[playerIndex].pawns[0].color.ordinal();
            }
            
            Drawable avatar = ze.gamelogic.view.Board.instance.avatarImages[playerIndex].getDrawable();
            // i is both the place and the index into scores, so scores must have at least
            // players.size entries. Otherwise scores[i] throws ArrayIndexOutOfBoundsException.
            SummaryRow row = new SummaryRow(i, name, scores[i], avatar);
            board.add(row);
            board.row();
        }
        
        // Runs once per call, after the rows, even when players is empty.
        TlmnGame.getPlatform().onSummaryShown();
    }
    private void buildBoard(){
        Image box = new Image(util.findRegion(summaryAtlas,"sumary board"));
        panel.addActor(box);
        box.setPosition(0, 0, Align.center);
        
        Button homeButton = ButtonFactory.create(util.findRegion(summaryAtlas,"sumary board_home"));
        panel.addActor(homeButton);
        // The home button is bottom-aligned 100 units left of centre and 30 units above the box
        // bottom.
        homeButton.setPosition(-100, box.getY(Align.bottom)+30, Align.bottom);
        homeButton.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Home does not close this popup; it opens the pause dialog on MainMenuScreen's
                // instance.
                MainMenuScreen.instance.showPauseDialog();
            }
        });
        
        Button continueButton = ButtonFactory.create(util.findRegion(summaryAtlas,"sumary board_continue"));
        panel.addActor(continueButton);
        // Negating the home button's centre x mirrors it, so the continue button is centred at x =
        // 100 on the same y.
        continueButton.setPosition(-homeButton.getX(Align.center), homeButton.getY(Align.center), Align.center);
        continueButton.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                hide();;
            }
        });
        
        board = new Table();
        board.defaults().center().pad(20);
        panel.addActor(board);
        // The table is centred and is 30 units narrower and 80 units shorter than the box; each
        // cell is centred with 20 units of padding.
        board.setSize(box.getWidth()-30, box.getHeight()-80);
        board.setPosition(0, 0, Align.center);
    }
    
    private void loadAtlas(){
        summaryAtlas = Resources.loadAtlas("summaryAtlas");
    }
    
    class SummaryRow extends Group{
        Image avatar;
        
        public SummaryRow(int index, String name, int score, Drawable avatarDrawable){
            Image rowBackground = new Image(util.findRegion(summaryAtlas,"sumary board_mini bar"));
            // The row takes the size of its background bar, and the children below are placed from
            // that size.
            setSize(rowBackground.getWidth(), rowBackground.getHeight());
            addActor(rowBackground);
            
            // The place badge comes from the index. For example, index 2 looks up "sumary
            // board_2", so each place needs its own region.
            Image place = new Image(util.findRegion(summaryAtlas,"sumary board_"+index));
            addActor(place);
            place.setPosition(20, getHeight()/2, Align.left);
            
            avatar = new Image(util.findRegion(summaryAtlas,"sumary board_avatar02"));
            addActor(avatar);
            // The avatar frame starts 120 units from the left, on the badge's vertical centre.
            avatar.setPosition(120, place.getY(Align.center), Align.left);
            Image avatarImage = new Image(avatarDrawable);
            addActor(avatarImage);
            
            // The player picture is sized to the frame and centred on it. toFront then draws the
            // frame over the picture.
            avatarImage.setSize(avatar.getWidth(), avatar.getHeight());
            avatarImage.setPosition(avatar.getX(Align.center), avatar.getY(Align.center), Align.center);
            
            avatar.toFront();
            
            // Only row 0 gets the crown. addCrown places it from the frame, so it must run after
            // avatar is set.
            if(index==0){
                addCrown();
            }
            
            Label nameLabel = UiHelper.createLabel(name, LabelFactory.font);
            addActor(nameLabel);
            nameLabel.setFontScale(0.6f);
            nameLabel.setAlignment(Align.left);
            nameLabel.setWidth(200);
            // The name label is fixed at 200 wide and starts 50 units right of the frame, so the
            // score starts at frame right plus 300.
            nameLabel.setPosition(avatar.getX(Align.right)+50, avatar.getY(Align.center), Align.left);
            
            // Negative scores keep their minus sign and all others get a plus: 0 gives "+0" and -5
            // gives "-5".
            Label scoreLabel = UiHelper.createLabel(""+(score<0?""+score:"+"+score), LabelFactory.font);
            addActor(scoreLabel);
            scoreLabel.setFontScale(0.6f);
            scoreLabel.setWidth(200);
            scoreLabel.setAlignment(Align.left);
            scoreLabel.setPosition(nameLabel.getX(Align.right)+50, nameLabel.getY(Align.center), Align.left);
        }
                
        public void addCrown(){
            Image crown = new Image(util.findRegion(summaryAtlas,"sumary board_avatar02_crown 1st"));
            addActor(crown);
            // The crown is centred on the frame horizontally, with its bottom 10 units below the
            // frame top, so it overlaps the frame.
            crown.setPosition(avatar.getX(Align.center), avatar.getY(Align.top)-10, Align.bottom);
        }
    }
    
}
