/*
 * Opens a 1280x720 libGDX desktop window titled "Pawns" and hands the game a DesktopPlatform,
 * which TlmnGame keeps in a static field for every screen.
 */
package game;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

import ze.platform.DesktopPlatform;

/**
 * Starts the game in a 1280x720 window with the desktop platform.
 */
public class DesktopLauncher {
    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Pawns");
        config.setWindowedMode(1280, 720);
        new Lwjgl3Application(new TlmnGame(new DesktopPlatform()), config);
    }
}
