package ze.gamelogic.profile;

import com.badlogic.gdx.graphics.g2d.m;
import com.badlogic.gdx.utils.a_2;

import game.TlmnGame;
import ze.events.Tracker;
import ze.gamelogic.menu.Assets;
import ze.gamelogic.util.util;

public class AvatarOption {
    public String name;

    public m image;
    static int avatarCount = 8;
    static int avatarSize = 30;

    public static a_2<AvatarOption> allAvatars = new a_2<AvatarOption>();
    public static a_2<AvatarOption> avatarOptions = new a_2<AvatarOption>();

    public AvatarOption(String name, m image) {
        this.name = name;
        this.image = image;
    }

    /**
     * Loads the avatar list, then sets an empty Tracker.Listener on the platform. MenuScreen.show
     * calls this only inside its initialized guard.
     */
    public static void register() {
        AvatarOption.loadAll();
        TlmnGame.getPlatform().setListener(new Tracker.Listener() {
        });
    }

    static void loadAll() {
        // Eleven names are listed but eight images load; keep at least as many names as images.
        a_2<String> names = new a_2<String>(new String[] {"pixelcat", "sunny42", "redkite", "moonpie", "quickstep", "ironleaf",
                "tealwave", "maplejam", "cloudhop", "stonefly", "brightoak"});

        a_2<m> avatars = new a_2<m>();
        // Avatar images are numbered from 1.
        for (int i = 0; i < 8; i++) {
            avatars.a(loadAvatar(i + 1));
        }

        for (int i = 0; i < avatars.size; i++) {
            AvatarOption item = new AvatarOption(names.a(i), avatars.a(i));
            avatarOptions.a(item);
        }

        allAvatars = new a_2<AvatarOption>(avatarOptions);
    }

    static m loadAvatar(int i) {
        // Loaded regions run avatar_i1 to avatar_i8. MenuScreen uses avatar_i0 as its fallback
        // when no avatar is chosen.
        return util.findRegion(Assets.avatarAtlas, "avatar_i" + i);
    }
}
