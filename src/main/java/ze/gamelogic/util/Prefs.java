/*
 * Static wrappers over the libGDX preferences named "ze.gamelogic", fetched on each call rather
 * than held. A read returns the given default when the key is missing. Each put flushes at once,
 * so the value is written even if the app stops right after, at the cost of one write per call.
 */
package ze.gamelogic.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * The game's one preferences file; every put is written out at once.
 */
public class Prefs {
    static Preferences prefs() {
        return Gdx.app.getPreferences("ze.gamelogic");
    }

    public static long getLong(String key, long defaultValue) {
        return prefs().getLong(key, defaultValue);
    }

    public static void putLong(String key, long value) {
        prefs().putLong(key, value).flush();
    }

    public static String getString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        prefs().putString(key, value).flush();
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().putBoolean(key, value).flush();
    }

    public static int getInt(String key, int defaultValue) {
        // libGDX names the int accessors getInteger and putInteger.
        return prefs().getInteger(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        prefs().putInteger(key, value).flush();
    }
}
