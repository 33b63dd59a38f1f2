/*
 * Checks how PawnLocator turns a pawn's slot, colour and step into a zone and cell. Step 0 is a
 * yard cell, steps 1 to 51 are shared track squares shifted 13 per colour, and steps 52 to 57 are
 * a per-colour cage column.
 */
package ze.gamelogic.board;

import org.junit.jupiter.api.Test;

import ze.gamelogic.game.GameController.ZoneType;
import ze.gamelogic.game.Token;

import static org.junit.jupiter.api.Assertions.*;

class PawnLocatorTest {
    static String at(int slot, int colour, int step) {
        Pawn pawn = new Pawn(slot, colour);
        pawn.step = step;
        Token token = PawnLocator.currentLocation(pawn);
        return token.type + " " + token.index;
    }

    @Test
    void yardTrackAndHomeCellsPerColour() {
        assertEquals("YARD 0", at(0, 0, 0));
        // Yard cells run colour × 4 + slot, so colour 2 slot 3 is 11.
        assertEquals("YARD 11", at(3, 2, 0));
        assertEquals("SQUARE 0", at(0, 0, 1));
        assertEquals("SQUARE 50", at(0, 0, 51));
        assertEquals("SQUARE 13", at(0, 1, 1));
        // Track squares wrap at 52: colour 2 at step 51 gives 50 + 26 = 76, which is 24.
        assertEquals("SQUARE 24", at(0, 2, 51));
        assertEquals("SQUARE 0", at(0, 3, 14));
        assertEquals("CAGE 6", at(0, 1, 52));
        // Cage cells are colour × 6 + step − 52, so colour 3 at step 57 gives 18 + 5 = 23.
        assertEquals("CAGE 23", at(0, 3, 57));
        assertEquals(ZoneType.CAGE, PawnLocator.locationAt(new Pawn(0, 2), 55).type);
        assertFalse(PawnLocator.isHome(56));
        assertTrue(PawnLocator.isHome(57));
        assertFalse(PawnLocator.isPastHome(57));
        assertTrue(PawnLocator.isPastHome(58));
    }
}
