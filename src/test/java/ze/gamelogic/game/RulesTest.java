/*
 * Tests the rules through the shared GameController.instance and Harness helpers. Each test first
 * resumes a saved-game string, and the pawns, seats and turn it builds stay in the singleton until
 * the next resume. Some checks read rule queries directly. Others drive play by key press, pawn
 * click and elapsed time, then read the steps that result.
 */
package ze.gamelogic.game;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.utils.Array;

import org.junit.jupiter.api.Test;

import ze.gamelogic.board.BoardState;
import ze.gamelogic.board.Pawn;
import ze.gamelogic.board.Player;
import ze.gamelogic.view.Board;

import static org.junit.jupiter.api.Assertions.*;
import static ze.gamelogic.Harness.*;

/** Rules on a table of two people, blue (seat 0) and green (seat 2), blue to play. */
class RulesTest {
    static GameController gc() {
        return GameController.instance;
    }

    static Pawn blue(int slot) {
        return gc().board.players[0].pawns[slot];
    }

    static Pawn green(int slot) {
        return gc().board.players[2].pawns[slot];
    }

    /**
     * Joins the two comma lists of four steps into one eight-entry pawnPositions array, blue's
     * first, with seats 0 and 2 active and rollCount 0.
     */
    static void table(String blueSteps, String greenSteps) {
        resume("{turn:-1,activePlayerIndices:[0,2],occupiedIds:[0,2],pawnPositions:[" + blueSteps + "," + greenSteps + "],rollCount:0}");
    }

    /** Blue rolls by key, taps its first pawn and the walks run out. */
    static void blueMovesFirstPawn(int face) {
        // NUM_1 to NUM_6 are consecutive libGDX key codes, so face 2 presses NUM_2. The four
        // seconds let the move's walk finish before the test reads any step.
        press(Input.Keys.NUM_1 + face - 1);
        click(blue(0).view);
        seconds(4);
    }

    @Test
    void whichPawnsMayMove() {
        // Blue's pawns stand in the yard (0), on the track (10), in the cage (55) and at home
        // (57).
        table("0,10,55,57", "0,0,0,0");
        // A yard pawn needs a 6 to leave.
        assertFalse(gc().canMove(blue(0), 5));
        assertTrue(gc().canMove(blue(0), 6));
        assertTrue(gc().canMove(blue(1), 3));
        assertTrue(gc().canMove(blue(2), 2));
        // Step 55 may move 2 to reach 57 exactly, but 3 would pass home at 58.
        assertFalse(gc().canMove(blue(2), 3));
        assertFalse(gc().canMove(blue(3), 6));
        // Only the yard pawn and the step-10 pawn can use a 6: 55 + 6 and 57 + 6 both pass home.
        assertEquals(2, gc().findMovable(6).size);
    }

    @Test
    void onlyALoneOpponentOnAnUnsafeSquareIsCaptured() {
        // blue from step 3 by 2 lands on square 4, where green's step 31 stands
        table("3,0,0,0", "31,0,0,0");
        blueMovesFirstPawn(2);
        assertEquals(5, blue(0).step);
        assertEquals(0, green(0).step);
        assertEquals(0, gc().board.turnIndex, "a capture gives another roll");

        // square 8 is safe
        table("7,0,0,0", "35,0,0,0");
        blueMovesFirstPawn(2);
        assertEquals(9, blue(0).step);
        assertEquals(35, green(0).step);

        // a pair is never captured
        table("3,0,0,0", "31,31,0,0");
        blueMovesFirstPawn(2);
        // Both green pawns on square 4 keep their step 31.
        assertEquals(31, green(0).step);
        assertEquals(31, green(1).step);
    }

    @Test
    void extraTurnsForSixCaptureAndArrivalAtMostThree() {
        table("10,0,0,0", "0,0,0,0");
        Player current = gc().getCurrentPlayer();
        Board.instance.dice.value = 4;
        assertFalse(gc().canExtraTurn());
        Board.instance.dice.value = 6;
        assertTrue(gc().canExtraTurn());
        // The dice still shows 6 here, so three moves already counted outweigh the six.
        current.moves = 3;
        assertFalse(gc().canExtraTurn());
        current.moves = 0;
        Board.instance.dice.value = 4;
        // With a 4 on the dice, the finished flag alone, and then the inCage flag alone, grant the
        // extra turn.
        current.finished = true;
        assertTrue(gc().canExtraTurn());
        current.finished = false;
        current.inCage = true;
        assertTrue(gc().canExtraTurn());
    }

    @Test
    void turnOrderSkipsFinishedSeats() {
        resume("{turn:-1,activePlayerIndices:[0,1,2,3],occupiedIds:[0,1,2,3],pawnPositions:[0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0],rollCount:0}");
        gc().board.activePlayers.get(1).victoryRecorded = true;
        // Seat 1 is marked as having won, so the turn passes from 0 straight to 2, then to 3, then
        // wraps to 0.
        gc().skipFinished();
        assertEquals(2, gc().board.turnIndex);
        gc().skipFinished();
        gc().skipFinished();
        assertEquals(0, gc().board.turnIndex);
    }

    @Test
    void computerPrefersLaunchCaptureHomeFleeThenChase() {
        // green's pawn stands on square 4: blue's step 5, five steps behind blue's first pawn
        table("10,0,3,50", "31,0,0,0");
        // A 6 brings the yard pawn out ahead of moving the step-10 pawn.
        assertSame(blue(1), MoveChooser.pickBestMove(new Array<>(new Pawn[]{blue(0), blue(1)}), 6));
        // Step 3 + 2 = 5 is square 4, where green stands, so the capture wins.
        assertSame(blue(2), MoveChooser.pickBestMove(new Array<>(new Pawn[]{blue(0), blue(2)}), 2));
        // Step 50 + 3 = 53 takes that pawn into its cage column.
        assertSame(blue(3), MoveChooser.pickBestMove(new Array<>(new Pawn[]{blue(0), blue(3)}), 3));
        // Blue's first pawn on square 9 has green five squares behind, so it flees by 1, though
        // listed second.
        assertSame(blue(0), MoveChooser.pickBestMove(new Array<>(new Pawn[]{blue(3), blue(0)}), 1));
        // Step 3 + 1 moves that pawn to square 3, just behind green, which beats the step-50 pawn.
        assertSame(blue(2), MoveChooser.pickBestMove(new Array<>(new Pawn[]{blue(3), blue(2)}), 1));
    }

    @Test
    void winnerTakesTheStakeFromEachOtherSeat() {
        table("0,0,0,0", "0,0,0,0");
        // The first entry of each result gets 500 for every other seat, 1500 with four, and every
        // other entry gets −500.
        assertArrayEquals(new int[]{500, -500}, gc().computeScores(new Array<>(new Integer[]{1, 0})));
        assertArrayEquals(new int[]{1500, -500, -500, -500}, gc().computeScores(new Array<>(new Integer[]{2, 0, 1, 3})));
    }

    @Test
    void saveIsWrittenAndReadBack() {
        table("10,0,3,50", "31,0,0,0");
        // This change lands in the save only through syncPositions.
        blue(1).step = 20;
        SaveGame.instance.syncPositions();
        SaveGame.instance.setPendingRoll(4);
        BoardState state = SaveGame.load();
        // The pending roll of 4 is read back in the turn field.
        assertEquals(4, state.turn);
        assertArrayEquals(new int[]{0, 2}, state.activePlayerIndices);
        assertArrayEquals(new int[]{0, 2}, state.occupiedIds);
        assertArrayEquals(new int[]{10, 20, 3, 50, 31, 0, 0, 0}, state.pawnPositions);
        assertEquals(0, state.rollCount);
        assertTrue(SaveGame.hasSave());
        SaveGame.clear();
        assertFalse(SaveGame.hasSave());
    }
}
