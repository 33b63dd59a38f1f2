/*
 * Builds a static list of avatar choices, each pairing a display name with a texture region from
 * the avatar atlas. register loads the list first and then sets an empty Tracker.Listener on the
 * platform. loadAll appends to avatarOptions and then copies it into allAvatars.
 */
package ze.gamelogic.profile;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

import game.TlmnGame;
import ze.events.Tracker;
import ze.gamelogic.menu.Assets;
import ze.gamelogic.util.util;

public class AvatarOption {
    public String name;

    public TextureRegion image;
    /**
     * Sets how many avatar regions are loaded, and so how many options are built.
     */
    static int avatarCount = 8;
    static int avatarSize = 30;

    public static Array<AvatarOption> allAvatars = new Array<AvatarOption>();
    public static Array<AvatarOption> avatarOptions = new Array<AvatarOption>();

    public AvatarOption(String name, TextureRegion image) {
        this.name = name;
        this.image = image;
    }

    public static void register() {
        AvatarOption.loadAll();
        TlmnGame.getPlatform().setListener(new Tracker.Listener() {
        });
    }

    static void loadAll() {
        Array<String> names = new Array<String>(new String[] {"pixelcat", "sunny42", "redkite", "moonpie", "quickstep", "ironleaf",
                "tealwave", "maplejam", "cloudhop", "stonefly", "brightoak"});

        Array<TextureRegion> avatars = new Array<TextureRegion>();
        // Avatar images are numbered from 1.
        for (int i = 0; i < avatarCount; i++) {
            avatars.add(loadAvatar(i + 1));
        }

        // Pairs entries by index and stops at the region count, so only the first avatarCount
        // names are read; index 0 gives pixelcat with region avatar_i1.
        for (int i = 0; i < avatars.size; i++) {
            AvatarOption item = new AvatarOption(names.get(i), avatars.get(i));
            // Appends without clearing, so each further loadAll call adds another avatarCount
            // entries.
            avatarOptions.add(item);
        }

        // allAvatars gets its own Array holding the same options, so adding or removing items in
        // one list does not change the other.
        allAvatars = new Array<AvatarOption>(avatarOptions);
    }

    static TextureRegion loadAvatar(int i) {
        return util.findRegion(Assets.avatarAtlas, "avatar_i" + i);
    }
}
