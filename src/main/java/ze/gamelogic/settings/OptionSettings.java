/*
 * Keeps sound, music and vibration switches in static fields. They are loaded from Prefs when the
 * static instance is created and written back by each setter; sound and music default to on,
 * vibration to off.
 */
package ze.gamelogic.settings;

import ze.gamelogic.util.Prefs;

public class OptionSettings {
	public static boolean isSound;
	public static boolean isMusic; 
	public static boolean isVibrate;
	
	public static OptionSettings instance = new OptionSettings();
	
	public OptionSettings() {
		isSound = Prefs.getBoolean("isSound", true);
		isMusic = Prefs.getBoolean("isMusic", true);
		isVibrate = Prefs.getBoolean("isVibrate", false);
	}
	
	public static void setSound(boolean enable) {
		isSound = enable;
		Prefs.putBoolean("isSound", enable);
	}
	
	public static void setMusic(boolean enable) {
		isMusic = enable;
		Prefs.putBoolean("isMusic", enable);
	}
	
	public static void setVibrate(boolean enable) {
		isVibrate = enable;
		Prefs.putBoolean("isVibrate", enable);
	}
}
