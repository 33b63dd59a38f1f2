/*
 * Static player name and avatar texture; avatar starts null.
 */
package ze.gamelogic.profile;

import com.badlogic.gdx.graphics.Texture;

public class PlayerProfile {
    public static String playerName = "You";
    public static Texture avatar;
}
