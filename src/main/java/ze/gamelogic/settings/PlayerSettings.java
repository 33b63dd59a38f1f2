/*
 * Holds the player count and colour index, loaded from Prefs (both default 0) when the static
 * instance is created and saved by the setters; isVsComputer is not persisted and starts false.
 */
package ze.gamelogic.settings;

import ze.gamelogic.util.Prefs;

public class PlayerSettings {
	public static int numberPlayers;
	public static int indexColor;
	public static boolean isVsComputer;
	
	public static PlayerSettings instance = new PlayerSettings();
	
	public PlayerSettings() {
		numberPlayers = Prefs.getInt("numberPlayers", 0);
		indexColor = Prefs.getInt("indexColor", 0);
	}
	
	public static void setNumberPlayers(int number) {
		numberPlayers = number;
		Prefs.putInt("numberPlayers", number);
	}

	public static void setIndexColor(int index) {
		indexColor = index;
		Prefs.putInt("indexColor", index);
	}

}
