/*
 * Menu tests: each starts a fresh game through the harness, clicks fixed world points or label
 * texts, and checks the screen, dialogs, saved preferences, mute flags and platform calls that
 * follow. Points are world coordinates with (0,0) at the screen centre, so (595,325) lies near the
 * top right and (0,-200) below the middle.
 */
package ze.gamelogic;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import org.junit.jupiter.api.Test;

import ze.engine.core.SoundManager;
import ze.gamelogic.game.GameController;
import ze.gamelogic.menu.GameSetupDialog;
import ze.gamelogic.menu.ResumeDialog;
import ze.gamelogic.menu.SettingsScreen;
import ze.gamelogic.profile.AvatarToggle;
import ze.gamelogic.screen.BootScreen;
import ze.gamelogic.view.Board;

import java.util.List;

import static org.junit.jupiter.api.Assertions.*;
import static ze.gamelogic.Harness.*;

class MenuJobsTest {
    /**
     * The same preference file the game writes through Prefs, read back directly.
     */
    static Preferences prefs() {
        return Gdx.app.getPreferences("ze.gamelogic");
    }

    @Test
    void startShowsTheMenu() {
        start();
        // containsAll only needs the texts somewhere on the stage, in any order; on failure the
        // message prints the full list.
        assertTrue(texts().containsAll(List.of("10000", "You", "1.0.0c")), texts().toString());
        // Recorded in the harness form: method name, then the first argument in parentheses.
        assertTrue(calls.contains("recordEvent(MenuScreen)"), calls.toString());
        clickAt(0, -200);
        seconds(0.3f);
        assertNotNull(find(GameSetupDialog.class));
    }

    @Test
    void newGameReachesTheTableWithTheChosenSeats() {
        start();
        // Against the computer, the four-player choice and colour index 2: only seat 2 is expected
        // to be occupied, and numberPlayers is expected to be stored as 1.
        newGame(true, 4, 2);
        assertInstanceOf(BootScreen.class, game.getScreen());
        assertEquals(4, GameController.instance.board.activePlayers.size);
        assertEquals("[2]", GameController.instance.board.occupiedIds.toString());
        assertEquals(1, prefs().getInteger("numberPlayers"));
        assertEquals(2, prefs().getInteger("indexColor"));
    }

    @Test
    void resumeRestoresTheSavedRoundWithItsPendingRoll() {
        // pawnPositions holds four steps per active seat in seat order, so seat 0 starts at 10 and
        // seat 2 at 5, and the check below expects 5 plus the roll.
        resume("{turn:3,activePlayerIndices:[0,2],occupiedIds:[0],pawnPositions:[10,0,0,0,5,0,0,0],rollCount:1}");
        assertInstanceOf(BootScreen.class, game.getScreen());
        assertEquals(10, GameController.instance.board.players[0].pawns[0].step);
        // the pending roll of 3 belonged to the second seat, green, which plays it on resuming
        assertEquals(3, Board.instance.dice.value);
        assertEquals(5 + 3, GameController.instance.board.players[2].pawns[0].step);
    }

    @Test
    void newGameFromTheResumeDialogClearsTheSave() {
        start();
        // turn -1 means no pending roll; a save being present is what makes the menu open the
        // resume dialog.
        prefs().putString("data", "{turn:-1,activePlayerIndices:[0,2],occupiedIds:[0],pawnPositions:[1,0,0,0,0,0,0,0],rollCount:0}").flush();
        clickAt(0, -200);
        seconds(0.3f);
        assertNotNull(find(ResumeDialog.class));
        clickText("NEW GAME");
        // 0.5 s lets the resume dialog's 0.25 s fade and removal finish before the null check.
        seconds(0.5f);
        assertEquals("", prefs().getString("data"));
        assertNotNull(find(GameSetupDialog.class));
        assertNull(find(ResumeDialog.class));
    }

    @Test
    void settingsTogglesFlipTheirValueAndMute() {
        start();
        // The point that opens settings, as the find below expects.
        clickAt(595, 325);
        seconds(0.5f);
        SettingsScreen settings = find(SettingsScreen.class);
        List<AvatarToggle> toggles = all(settings, AvatarToggle.class);
        String[] keys = {"isSound", "isMusic", "isVibrate"};
        for (int i = 0; i < 3; i++) {
            // i < 2 gives the default true for sound and music and false for vibration, so the
            // first round of clicks turns sound and music off.
            boolean before = prefs().getBoolean(keys[i], i < 2);
            click(toggles.get(i).getChild(1));
            assertEquals(!before, prefs().getBoolean(keys[i]), keys[i]);
        }
        // After that one flip both mute flags are set; the two clicks below flip sound and music
        // back on.
        assertTrue(SoundManager.soundMuted);
        assertTrue(SoundManager.musicMuted);
        click(toggles.get(0).getChild(1));
        click(toggles.get(1).getChild(1));
        assertFalse(SoundManager.soundMuted);
        assertFalse(SoundManager.musicMuted);
    }

    @Test
    void leaderboardAndRateReachThePlatform() {
        start();
        // No wait follows this click, so the platform call must happen within the one frame
        // clickAt renders.
        clickAt(525, 325);
        assertTrue(calls.contains("onStart"), calls.toString());
        clickAt(595, 325);
        seconds(0.5f);
        // The settings panel's point that leads to rateApp.
        clickAt(0, -250);
        assertTrue(calls.contains("rateApp"), calls.toString());
    }
}
