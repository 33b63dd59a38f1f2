/*
 * Start menu with a background, a logo, a pulsing play button and a header holding the avatar,
 * settings and leaderboard buttons, money and name labels, plus the version text. create loads the
 * atlas, builds the UI into a new Scene on the UI layer, and then fills the avatar, money and
 * name. The header widgets are static so the static update methods can refresh them, but those
 * methods need buildUi to have run. Play opens a resume dialog when a save exists and otherwise
 * goes straight to game setup. Both paths end in the same callback, which switches to the HUD
 * screen.
 */
package ze.gamelogic.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import game.TlmnGame;
import ze.engine.core.Resources;
import ze.engine.core.BaseScreen;
import ze.engine.ui.ButtonFactory;
import ze.engine.core.Layers;
import ze.engine.core.Scene;
import ze.engine.core.SoundManager;
import ze.engine.core.ViewportScaler;
import ze.engine.transition.ScreenTransition;
import ze.gamelogic.game.GameController;
import ze.gamelogic.game.SaveGame;
import ze.gamelogic.menu.Assets;
import ze.gamelogic.menu.GameSetupDialog;
import ze.gamelogic.menu.ResumeDialog;
import ze.gamelogic.menu.SettingsScreen;
import ze.gamelogic.menu.UiHelper;
import ze.gamelogic.profile.AvatarOption;
import ze.gamelogic.profile.PlayerProfile;
import ze.gamelogic.settings.OptionSettings;
import ze.gamelogic.ui.LabelFactory;
import ze.gamelogic.util.Prefs;
import ze.gamelogic.util.util;

public class MenuScreen extends BaseScreen {
    /**
     * Replaced on each buildUi; the settings and resume dialogs receive it as their parent.
     */
    static Scene scene;
    TextureAtlas atlas;
    String version = "1.0.0c";

    static Label moneyLabel;
    static Image avatarImage;
    static Label nameLabel;

    /**
     * Static, so it persists across MenuScreen instances and show's setup runs once while the
     * class stays loaded.
     */
    static boolean initialized;

    @Override
    public void create() {
        // Must come before buildUi, which looks up the logo, play and header regions in this
        // atlas.
        loadAtlas();

        buildUi();

        // These read the static widgets that buildUi has just created.
        updateAvatar();
        updateMoney();
        updateName();

        TlmnGame.getPlatform().recordEvent("MenuScreen");
    }

    public void loadAtlas() {
        atlas = Resources.loadAtlas("menuatlas");
    }

    public void buildUi() {
        scene = new Scene();

        Image bg = new Image(util.findRegion(Assets.commonAtlas, "START bg"));
        scene.addActor(bg);
        // Coordinates are centred on the world origin: the logo sits at y 200, play at y -200, and
        // the version label at (-width/2, -height/2) marks the bottom-left corner.
        bg.setPosition(0, 0, Align.center);
        UiHelper.centerActor(bg);

        Image logo = new Image(util.findRegion(atlas, "logo"));
        scene.addActor(logo);
        logo.setPosition(0, 200, Align.center);

        Button start = ButtonFactory.create(util.findRegion(atlas, "play"));
        scene.addActor(start);
        start.setPosition(0, -200, Align.center);
        // Transform is enabled and the origin centred so the scale actions visibly grow and shrink
        // the button around its middle, between 1.1 and 0.8 every half second.
        start.setTransform(true);
        start.setOrigin(Align.center);
        start.addAction(Actions.forever(Actions.sequence(
                Actions.scaleTo(1.1f, 1.1f, 0.5f),
                        Actions.scaleTo(0.8f, 0.8f, 0.5f))));

        start.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                startGame();
                super.clicked(event, x, y);
            }
        });

        ViewportScaler.attach(Layers.ui, scene);

        Group header = new Group();
        scene.addActor(header);

        Image headerTitle = new Image(atlas.findRegion("START_header"));
        UiHelper.fitWorldWidth(headerTitle);
        header.addActor(headerTitle);
        // With no size of its own, the header sits at x 0 with its top on the world's top edge,
        // and its children are laid out relative to that point.
        header.setPosition(0, ViewportScaler.getWorldHeight() / 2, Align.top);
        headerTitle.setPosition(0, 0, Align.top);

        Group avatarRow = new Group();
        header.addActor(avatarRow);
        Image avatarFrame = new Image(atlas.findRegion("START_header_avatar2"));

        avatarRow.addActor(avatarFrame);


        avatarRow.setSize(avatarFrame.getWidth(), avatarFrame.getHeight());
        // Runs while the row is still at 0,0, so the row's centre is the frame's centre in local
        // space; moving the row first would offset the frame by the row's position.
        avatarFrame.setPosition(avatarRow.getX(Align.center), avatarRow.getY(Align.center), Align.center);
        // Left edge 10 units in from the world's left edge, vertical centre 5 above the title's
        // centre.
        avatarRow.setPosition(-ViewportScaler.getWorldWidth() / 2 + 10, headerTitle.getY(Align.center) + 5, Align.left);

        // updateAvatar changes this picture inside the frame.
        avatarImage = new Image(UiHelper.createSolidRegion(100, 100));
        avatarRow.addActor(avatarImage);
        // 20 smaller than the frame, which leaves a 10-unit border on each side once centred on
        // the frame.
        avatarImage.setSize(avatarFrame.getWidth() - 20, avatarFrame.getHeight() - 20);

        avatarImage.setPosition(avatarFrame.getX(Align.center), avatarFrame.getY(Align.center), Align.center);

        Button settingsButton = ButtonFactory.create(Assets.commonAtlas.findRegion("START_header_setting"));
        header.addActor(settingsButton);
        // Mirrors the avatar row's centre across the header's x 0, placing settings the same
        // distance in from the right edge.
        settingsButton.setPosition(-avatarRow.getX(Align.center), avatarRow.getY(Align.center), Align.center);

        settingsButton.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);

                new SettingsScreen(MenuScreen.scene);
            }
        });

        Button leaderboardButton = ButtonFactory.create(atlas.findRegion("leaderboard"));
        header.addActor(leaderboardButton);

        // Right edge 10 units left of the settings button, on the same centre line as the avatar
        // row.
        leaderboardButton.setPosition(settingsButton.getX(Align.left) - 10, avatarRow.getY(Align.center), Align.right);
        leaderboardButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                TlmnGame.getPlatform().onStart();
            }
        });

        Group levelRow = new Group();
        header.addActor(levelRow);

        Image avatarLevelImage = new Image(atlas.findRegion("START_header_avatar_level1"));

        levelRow.addActor(avatarLevelImage);
        levelRow.setSize(avatarLevelImage.getWidth(), avatarLevelImage.getHeight());

        Image levelImage = new Image(atlas.findRegion("START_header_avatar_level"));
        levelRow.addActor(levelImage);
        levelImage.setPosition(0, levelRow.getHeight() / 2, Align.left);

        // Bottom-left corner 20 right of the avatar row and 20 above its bottom.
        levelRow.setPosition(avatarRow.getX(Align.right) + 20, avatarRow.getY(Align.bottom) + 20, Align.bottomLeft);

        moneyLabel = LabelFactory.createDisabledLabel("", Color.WHITE, 1);

        // Fills the bar to the right of the icon: a 200-wide bar with a 40-wide icon gives a
        // 140-wide label.
        moneyLabel.setWidth(avatarLevelImage.getWidth() - levelImage.getWidth() - 20);

        moneyLabel.setAlignment(Align.left);

        moneyLabel.setPosition(levelImage.getX(Align.right) + 5, levelRow.getHeight() / 2, Align.left);

        levelRow.addActor(moneyLabel);

        nameLabel = LabelFactory.createDisabledLabel("You", Color.WHITE, 0.6f);
        nameLabel.setAlignment(Align.left);

        // Placed above the bar at row height plus 15, aligned with the money text.
        nameLabel.setPosition(levelImage.getX(Align.right) + 5, levelRow.getHeight() + 15, Align.left);

        levelRow.addActor(nameLabel);

        Label versionLabel = LabelFactory.createDisabledLabel("1.00", Color.WHITE, 0.6f);

        scene.addActor(versionLabel);
        versionLabel.setText(version);
        versionLabel.setPosition(-ViewportScaler.getWorldWidth() / 2, -ViewportScaler.getWorldHeight() / 2, Align.bottomLeft);
    }

    /**
     * Both routes share beginGameCallback, so resuming and finishing setup lead to the same HUD
     * transition.
     */
    private void startGame() {
        GameController.Callback beginGameCallback = new GameController.Callback() {
            @Override
            public void run() {
                ScreenTransition transition = ScreenTransition.create(1f, 2, 30, Interpolation.exp5In);
                TlmnGame.instance.setScreen(TlmnGame.createHudScreen(), transition);
            }
        };

        ResumeDialog.NewGameListener newGameListener = new ResumeDialog.NewGameListener() {
            @Override
            public void fire() {
                new GameSetupDialog(ViewportScaler
                        .getLayer(Layers.ui), beginGameCallback);
            }
        };

        // With a save, ResumeDialog gets both choices, and newGameListener leads to the setup
        // dialog; without one, setup opens directly.
        if (SaveGame.hasSave()) {
            new ResumeDialog(scene, newGameListener, beginGameCallback);
        } else {
            newGameListener.fire();
        }
    }

    @Override
    public void show() {
        super.show();

        // One-time setup on the first show.
        if (!initialized) {
            initialized = true;

            TlmnGame.getPlatform().onPause();

            loadSounds();

            // register appends to the avatar list on every call, so the initialized guard keeps it
            // to a single load.
            AvatarOption.register();
        }
    }

    static void updateMoney() {
        // Reads key money0 and falls back to 10000 when it is absent.
        UiHelper.setLabelText(moneyLabel, "" + Prefs.getLong("money0", 1000 * 10L), 0.6f);
    }

    void loadSounds() {
        // Mute flags are set before the music loads and plays, so playMusic follows the stored
        // settings.
        SoundManager.setSoundMuted(!OptionSettings.isSound);
        SoundManager.setMusicMuted(!OptionSettings.isMusic);
        SoundManager.loadMusic("bgmusic.mp3");
        SoundManager.playMusic();

        SoundManager.loadSound("click.mp3");
        SoundManager.loadSound("dice.mp3");
        SoundManager.loadSound("moveonestep.mp3");
        SoundManager.loadSound("onturn.mp3");
        SoundManager.loadSound("spawn.mp3");
        SoundManager.loadSound("kick.mp3");
        SoundManager.loadSound("movetoyard.mp3");
        SoundManager.loadSound("incage.mp3");

        SoundManager.loadSound("summaryboard.mp3");
    }

    static void updateAvatar() {
        // Uses the profile texture when one is set; otherwise it shows avatar_i0, which is outside
        // the avatar_i1 to avatar_i8 range that AvatarOption loads.
        if (PlayerProfile.avatar != null) {
            UiHelper.setImageTexture(avatarImage, PlayerProfile.avatar);
        }
        else {
            avatarImage.setDrawable(new TextureRegionDrawable(util.findRegion(Assets.avatarAtlas, "avatar_i0")));
        }
    }

    static void updateName() {
        nameLabel.setText(PlayerProfile.playerName);
    }

    @Override
    public void hide() {

    }

    @Override
    public void dispose() {

    }


}
