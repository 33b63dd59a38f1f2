/*
 * Settings popup. It loads an atlas, then builds a box with a title, a close button and a table of
 * label-and-toggle rows for sound, music and, outside the lite version, vibration, plus a rate
 * button. Each toggle writes its state to OptionSettings; sound and music also set the mute state
 * in SoundManager. The base constructor runs show() before loadAtlas and buildLayout, so the panel
 * starts its fade-in before it is filled. hide() fades the panel out and only detaches the popup
 * once the fade reports done.
 */
package ze.gamelogic.menu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import game.TlmnGame;
import ze.engine.core.SoundManager;
import ze.engine.core.Resources;
import ze.engine.ui.ButtonFactory;
import ze.gamelogic.profile.AvatarToggle;
import ze.gamelogic.profile.AvatarToggle.ToggleListener;
import ze.gamelogic.settings.OptionSettings;
import ze.gamelogic.ui.LabelFactory;
import ze.gamelogic.util.Transitions;
import ze.gamelogic.util.util;

public class SettingsScreen extends PopupScreen{
    /**
     * Static, so each new SettingsScreen replaces it; ToggleRow reads its regions from here.
     */
    public static TextureAtlas settingsAtlas;

    public SettingsScreen(Group parent){
        super(parent);
        loadAtlas();
        buildLayout();
    }

    private void loadAtlas(){
        settingsAtlas = Resources.loadAtlas("settingatlas");
    }
    private void buildLayout(){
        Image box = new Image(util.findRegion(settingsAtlas,"SETTING_box"));
        panel.addActor(box);
        // The box is centred on the panel origin, and the other parts are placed from its edges.
        box.setPosition(0, 0, Align.center);
        Label title = UiHelper.createLabel("Settings", LabelFactory.font);
        title.setFontScale(1.5f);
        panel.addActor(title);
        // The title is centred 80 units below the top of the box.
        title.setPosition(0, box.getY(Align.top)-80, Align.center);
        Button closeButton = ButtonFactory.create(Assets.commonAtlas.findRegion("box_close"));
        panel.addActor(closeButton);
        // The close button is centred 20 units in from the box's right edge and 70 below its top.
        closeButton.setPosition(box.getX(Align.right)-20, box.getY(Align.top)-70, Align.center);
        closeButton.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                hide();
            }
        });

        Table table = new Table();
        panel.addActor(table);
        // The table is centred 190 units below the box top. top() keeps its rows packed at the
        // top, and each cell gets 20 units of padding.
        table.setPosition(0, box.getY(Align.top)-190, Align.center);
        table.top();
        table.defaults().pad(20);

        // The toggle starts from the stored flag and takes three regions from the atlas. Its
        // listener only forwards the new state to onSoundToggled.
        AvatarToggle soundToggle = new AvatarToggle(OptionSettings.isSound, util.findRegion(settingsAtlas,"SETTING_box_mini bar_on off1"),
                                                    util.findRegion(settingsAtlas,"SETTING_box_mini bar_on off2"),
                                                    util.findRegion(settingsAtlas,"SETTING_box_mini bar_on off3"),
                                                    new ToggleListener(){
            @Override
            public void onToggled(boolean on) {
                onSoundToggled(on);
            }
        });

        AvatarToggle musicToggle = new AvatarToggle(OptionSettings.isMusic, util.findRegion(settingsAtlas,"SETTING_box_mini bar_on off1"),
                                                    util.findRegion(settingsAtlas,"SETTING_box_mini bar_on off2"),
                                                    util.findRegion(settingsAtlas,"SETTING_box_mini bar_on off3"),
                                                    new ToggleListener(){
            @Override
            public void onToggled(boolean on) {
                onMusicToggled(on);
            }
        });
         
         AvatarToggle vibrationToggle = new AvatarToggle(OptionSettings.isVibrate, util.findRegion(settingsAtlas,"SETTING_box_mini bar_on off1"),
                                                    util.findRegion(settingsAtlas,"SETTING_box_mini bar_on off2"),
                                                    util.findRegion(settingsAtlas,"SETTING_box_mini bar_on off3"),
                                                    new ToggleListener(){
            @Override
            public void onToggled(boolean on) {
                onVibrationToggled(on);
            }
        });
        // row() after each add puts every toggle on its own line.
        table.add(new ToggleRow("Sound:",soundToggle)).align(Align.top);;
        table.row();
        table.add(new ToggleRow("Music:", musicToggle)).align(Align.top);;
        table.row();
        
        // The vibration row is always built, but it is only added to the table when the game is
        // not the lite version.
        ToggleRow vibrationRow = new ToggleRow("Vibration:", vibrationToggle);
        if(!util.isLiteVersion()){
            table.add(vibrationRow).align(Align.top);;
            table.row();
        }
        
        Button shareButton = ButtonFactory.create(settingsAtlas.findRegion("SETTING_box_share FB"));
        shareButton.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y); 
            }
        });
        
        Button rateButton = ButtonFactory.create(settingsAtlas.findRegion("SETTING_box_Tate"));
        rateButton.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y); 
                TlmnGame.getPlatform().rateApp();
            }
        });
        
        // The rate button is added to the panel only outside the lite version. Its click asks the
        // platform to rate the app.
        if(!util.isLiteVersion()){
            panel.addActor(rateButton);
        }
        shareButton.setPosition(-150, -250, Align.center);
        // The rate button is centred at x = 0, 250 units below the panel centre.
        rateButton.setPosition(0, -250, Align.center);
    }
    /**
     * Stores the choice, then mutes music when the toggle is off: on = false gives
     * setMusicMuted(true).
     */
    private void onMusicToggled(boolean on){
        OptionSettings.setMusic(on);
        SoundManager.setMusicMuted(!on); 
    }

    /**
     * Same pattern as music. The saved flag and the SoundManager mute state are always opposite.
     */
    void onSoundToggled(boolean on){
        OptionSettings.setSound(on);
        SoundManager.setSoundMuted(!on);
    }
    
    void onVibrationToggled(boolean on){
        OptionSettings.setVibrate(on);
        OptionSettings.isVibrate = on;
    }
    
    /**
     * Attaches the popup and shows the overlay through the base class, then fades the panel in.
     */
    @Override
    public void show(){
        super.show();
        Transitions.fadeIn(panel);
    }

    @Override
    public void hide(){
        // The base hide, which detaches the popup, runs only in the fade-out callback, so the
        // panel stays on screen until the fade ends.
        Transitions.fadeOut(panel,new Transitions.Callback(){
            @Override
            public void onDone() {
                SettingsScreen.super.hide();
            }
        });
    }
    
    /**
     * A row sized to the bar region, with a black label at x = 50 and the control's right edge at
     * width minus 50. For example, a bar 400 wide gives the label a start of 50 and the control an
     * end at 350.
     */
    class ToggleRow extends Group{
        public Image background;
        public Label label;
        public Group control;
        
        public ToggleRow(String text,Group control){
            TextureRegion barRegion = settingsAtlas.findRegion("SETTING_box_mini bar");
            // The size must be set before the children are placed, because their positions come
            // from getWidth() and getHeight().
            setSize(barRegion.getRegionWidth(), barRegion.getRegionHeight());
            background = new Image(barRegion);
            addActor(background);
            background.setPosition(getWidth()/2, getHeight()/2, Align.center);
            
            label = UiHelper.createScaledLabel(text, 0.6f, LabelFactory.font);
            addActor(label);
            label.setAlignment(Align.left);
            label.setColor(Color.BLACK);
            label.setPosition(50, getHeight()/2, Align.left);
            
            this.control = control;
            addActor(this.control);
            // label.getX(Align.left) is 50 here, so the right margin mirrors the label's left
            // margin.
            this.control.setPosition(getWidth()-label.getX(Align.left), getHeight()/2, Align.right);
        }
    }
    
}
