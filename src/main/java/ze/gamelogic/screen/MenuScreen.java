package ze.gamelogic.screen;

import com.badlogic.gdx.f.a.b.a_2;
import com.badlogic.gdx.f.a.b.d;
import com.badlogic.gdx.f.a.b.e;
import com.badlogic.gdx.f.a.f;
import com.badlogic.gdx.graphics.g2d.l;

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

/**
 * Start menu with background, logo, play button and a header holding avatar, money, name, settings
 * and leaderboard. The widgets are static so the static update methods can reach them.
 */
public class MenuScreen extends BaseScreen {
    static Scene stage;
    l atlas;
    String version = "1.0.0c";

    static e moneyLabel;
    static d avatarImage;
    static e nameLabel;

    /**
     * Static, so the one-time setup in show runs once even if new MenuScreen instances are
     * created.
     */
    static boolean initialized;

    @Override
    public void create() {
        // buildUi reads regions from atlas, so loading must come first.
        loadAtlas();

        buildUi();

        // These update the widgets buildUi creates, so they must run after it.
        updateAvatar();
        updateMoney();
        updateName();

        TlmnGame.getPlatform().recordEvent("MenuScreen");
    }

    public void loadAtlas() {
        atlas = Resources.loadAtlas("menuatlas");
    }

    public void buildUi() {
        stage = new Scene();

        d bg = new d(util.findRegion(Assets.commonAtlas, "START bg"));
        stage.b(bg);
        bg.a(0, 0, 1);
        UiHelper.centerActor(bg);

        d logo = new d(util.findRegion(atlas, "logo"));
        stage.b(logo);
        logo.a(0, 200, 1);

        a_2 start = ButtonFactory.create(util.findRegion(atlas, "play"));
        stage.b(start);
        start.a(0, -200, 1);
        start.c(true);
        start.c(1);
        start.a(com.badlogic.gdx.f.a.a.a_2.a(com.badlogic.gdx.f.a.a.a_2.a(
                com.badlogic.gdx.f.a.a.a_2.b(1.1f, 1.1f, 0.5f),
                        com.badlogic.gdx.f.a.a.a_2.b(0.8f, 0.8f, 0.5f))));

        start.a(new com.badlogic.gdx.f.a.c.d() {
            @Override
            public void b(f event, float x, float y) {
                startGame();
                super.b(event, x, y);
            }
        });

        ViewportScaler.attach(Layers.ui, stage);

        com.badlogic.gdx.f.a.e header = new com.badlogic.gdx.f.a.e();
        stage.b(header);

        d headerTitle = new d(atlas.a("START_header"));
        UiHelper.setActorRotation(headerTitle);
        header.b(headerTitle);
        header.a(0, ViewportScaler.getWorldHeight() / 2, 2);
        headerTitle.a(0, 0, 2);

        com.badlogic.gdx.f.a.e avatarRow = new com.badlogic.gdx.f.a.e();
        header.b(avatarRow);
        d avatarImage = new d(atlas.a("START_header_avatar2"));

        avatarRow.b(avatarImage);


        avatarRow.c(avatarImage.m(), avatarImage.n());
        avatarImage.a(avatarRow.a(1), avatarRow.b(1), 1);
        avatarRow.a(-ViewportScaler.getWorldWidth() / 2 + 10, headerTitle.b(1) + 5, 8);

        // This static field is not the local avatarImage frame declared above; updateAvatar
        // changes this one.
        MenuScreen.avatarImage = new d(UiHelper.createSolidRegion(100, 100));
        avatarRow.b(MenuScreen.avatarImage);
        MenuScreen.avatarImage.c(avatarImage.m() - 20, avatarImage.n() - 20);

        MenuScreen.avatarImage.a(avatarImage.a(1), avatarImage.b(1), 1);

        a_2 topRightButton = ButtonFactory.create(Assets.commonAtlas.a("START_header_setting"));
        header.b(topRightButton);
        topRightButton.a(-avatarRow.a(1), avatarRow.b(1), 1);

        topRightButton.a(new com.badlogic.gdx.f.a.c.d(){
            @Override
            public void b(f event, float x, float y) {
                super.b(event, x, y);

                new SettingsScreen(MenuScreen.stage);
            }
        });

        a_2 leaderboardButton = ButtonFactory.create(atlas.a("leaderboard"));
        header.b(leaderboardButton);

        leaderboardButton.a(topRightButton.a(8) - 10, avatarRow.b(1), 16);
        leaderboardButton.a(new com.badlogic.gdx.f.a.c.d() {
            @Override
            public void b(f event, float x, float y) {
                super.b(event, x, y);
                TlmnGame.getPlatform().onStart();
            }
        });

        com.badlogic.gdx.f.a.e avatarRow2 = new com.badlogic.gdx.f.a.e();
        header.b(avatarRow2);

        d avatarLevelImage = new d(atlas.a("START_header_avatar_level1"));

        avatarRow2.b(avatarLevelImage);
        avatarRow2.c(avatarLevelImage.m(), avatarLevelImage.n());

        d levelImage = new d(atlas.a("START_header_avatar_level"));
        avatarRow2.b(levelImage);
        levelImage.a(0, avatarRow2.n() / 2, 8);

        avatarRow2.a(avatarRow.a(16) + 20, avatarRow.b(4) + 20, 12);

        // Starts empty; updateMoney fills it in after buildUi.
        moneyLabel = LabelFactory.createDisabledLabel("", com.badlogic.gdx.graphics.b_2.c, 1);

        moneyLabel.d(avatarLevelImage.m() - levelImage.m() - 20);

        moneyLabel.e(8);

        moneyLabel.a(levelImage.a(16) + 5, avatarRow2.n() / 2, 8);

        avatarRow2.b(moneyLabel);

        // Starts as "You", matching the PlayerProfile default; updateName replaces it.
        nameLabel = LabelFactory.createDisabledLabel("You", com.badlogic.gdx.graphics.b_2.c, 0.6f);
        nameLabel.e(8);

        nameLabel.a(levelImage.a(16) + 5, avatarRow2.n() + 15, 8);

        avatarRow2.b(nameLabel);

        // The placeholder "1.00" is overwritten with the version field just below.
        e versionLabel = LabelFactory.createDisabledLabel("1.00", com.badlogic.gdx.graphics.b_2.c, 0.6f);

        stage.b(versionLabel);
        versionLabel.a((CharSequence) version);
        versionLabel.a(-ViewportScaler.getWorldWidth() / 2, -ViewportScaler.getWorldHeight() / 2, 12);
    }

    /**
     * With a save, ResumeDialog receives both the new-game listener and the begin callback;
     * without one, game setup opens directly. Either way, beginGameCallback switches to the HUD
     * screen.
     */
    private void startGame() {
        GameController.Callback beginGameCallback = new GameController.Callback() {
            @Override
            public void run() {
                ScreenTransition effect = ScreenTransition.create(1f, 2, 30, com.badlogic.gdx.math.d.E);
                TlmnGame.instance.setScreen(TlmnGame.createHudScreen(), effect);
            }
        };

        ResumeDialog.NewGameListener newGameListener = new ResumeDialog.NewGameListener() {
            @Override
            public void fire() {
                GameSetupDialog setup = new GameSetupDialog(ViewportScaler
                        .getStage(Layers.ui), beginGameCallback);
            }
        };

        if (SaveGame.hasSave()) {
            ResumeDialog resumeDialog = new ResumeDialog(stage, newGameListener, beginGameCallback);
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

            TlmnGame.instance.getPlatform().onPause();

            loadSounds();

            // Kept inside the guard so the avatar list is loaded only once.
            AvatarOption.register();
        }
    }

    static void updateMoney() {
        // Defaults to 10000 (1000 * 10L, a long) when "money0" has never been saved.
        UiHelper.setLabelText(moneyLabel, "" + Prefs.getLong("money0", 1000 * 10L), 0.6f);
    }

    void loadSounds() {
        // Mute state is applied before playMusic, so the saved settings are in force when the
        // music starts.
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
        // Null until an avatar is chosen; until then the avatar_i0 region is shown.
        if (PlayerProfile.avatar != null) {
            UiHelper.setImageTexture(avatarImage, PlayerProfile.avatar);
        }
        else {
            avatarImage.a(new com.badlogic.gdx.f.a.c.l(util.findRegion(Assets.avatarAtlas, "avatar_i0")));
        }
    }

    static void updateName() {
        nameLabel.a((CharSequence) PlayerProfile.playerName);
    }

    @Override
    public void hide() {

    }

    @Override
    public void dispose() {

    }


}
