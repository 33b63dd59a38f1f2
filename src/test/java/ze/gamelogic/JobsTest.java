package ze.gamelogic;

import org.junit.jupiter.api.Test;

import ze.gamelogic.game.GameController;
import ze.gamelogic.menu.GameSetupDialog;
import ze.gamelogic.screen.BootScreen;

import static org.junit.jupiter.api.Assertions.*;
import static ze.gamelogic.Harness.*;

class JobsTest {
    @Test
    void startShowsTheMenu() {
        start();
        assertTrue(texts().contains("10000"), texts().toString());
        assertTrue(texts().contains("You"));
        assertTrue(texts().contains("1.0.0c"));
        assertTrue(calls.contains("recordEvent(MenuScreen)"), calls.toString());
    }

    @Test
    void newGameReachesTheTable() {
        start();
        clickAt(0, -200);
        seconds(0.3f);
        assertNotNull(find(GameSetupDialog.class));
        clickAt(0, 0);
        seconds(0.3f);
        clickAt(150, -30);
        clickAt(0, -240);
        seconds(0.3f);
        clickAt(200, 20);
        clickAt(0, -240);
        seconds(1.5f);
        assertInstanceOf(BootScreen.class, game.getScreen());
        assertEquals(4, GameController.instance.board.activePlayers.size);
        assertEquals("[2]", GameController.instance.board.occupiedIds.toString());
    }
}
