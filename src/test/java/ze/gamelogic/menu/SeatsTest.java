/*
 * seats sets the setup dialog's static choices and the vs-computer flag, resets the shared board
 * and ends a roll. It then reports the active seat indices and occupiedIds. A game must have been
 * started before seats runs, because seats reads GameController.instance.board.
 */
package ze.gamelogic.menu;

import com.badlogic.gdx.graphics.Color;

import org.junit.jupiter.api.Test;

import ze.gamelogic.board.Board;
import ze.gamelogic.game.GameController;
import ze.gamelogic.settings.PlayerSettings;

import static org.junit.jupiter.api.Assertions.*;
import static ze.gamelogic.Harness.*;

class SeatsTest {
    static String seats(int players, int colour, boolean againstComputer) {
        // Any count other than 2 selects the second option.
        GameSetupDialog.selectedPlayerIndex = players == 2 ? 0 : 1;
        GameSetupDialog.selectedColorIndex = colour;
        PlayerSettings.isVsComputer = againstComputer;
        Board board = GameController.instance.board;
        board.reset();
        board.endRoll();
        StringBuilder active = new StringBuilder();
        for (int i = 0; i < board.activePlayers.size; i++) active.append(board.activePlayers.get(i).playerIndex);
        return active + " " + board.occupiedIds;
    }

    @Test
    void seatsFor2And4PlayersInBothModes() {
        start();
        newGame(true, 2, 0);
        // Against the computer all four seats play, but only the chosen colour is occupied. Played
        // locally, the chosen seat comes first and the rest follow in ascending order.
        assertEquals("0123 [2]", seats(4, 2, true));
        assertEquals("0123 [2, 0, 1, 3]", seats(4, 2, false));
        // With two players the seats are 1 and 3.
        assertEquals("13 [1]", seats(2, 1, true));
        assertEquals("13 [3, 1]", seats(2, 3, false));
    }

    @Test
    void parseHexColor() {
        // A leading # is accepted. Six digits give alpha 1, and the last two of eight digits are
        // alpha.
        assertEquals(new Color(1, 128 / 255f, 0, 1), UiHelper.parseHexColor("#FF8000"));
        assertEquals(new Color(0, 0x53 / 255f, 0xd9 / 255f, 0x80 / 255f), UiHelper.parseHexColor("0053d980"));
        // Seven digits give the same colour as six, with alpha 1.
        assertEquals(new Color(1, 1, 1, 1), UiHelper.parseHexColor("ffffff8"));
        assertThrows(NumberFormatException.class, () -> UiHelper.parseHexColor("gg0000"));
    }
}
