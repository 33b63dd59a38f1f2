/*
 * Table tests: each resumes a crafted save, or starts a new game, then drives the dice and pawns
 * by clicks, keys and elapsed frames. They compare pawn steps, dice faces, the phase, dialogs and
 * platform calls. snapshot turns the changing board state into one string, so a snapshot equal
 * after some seconds means the board was held and a different one means it moved. Waits are sized
 * to the animations, e.g. a second plus 0.2 s per step walked.
 */
package ze.gamelogic;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import org.junit.jupiter.api.Test;

import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;

import ze.gamelogic.board.Pawn;
import ze.gamelogic.board.Player;
import ze.gamelogic.game.GameController;
import ze.gamelogic.menu.PauseDialog;
import ze.gamelogic.menu.RulesDialog;
import ze.gamelogic.menu.SettingsScreen;
import ze.gamelogic.menu.SummaryScreen;
import ze.gamelogic.screen.MenuScreen;
import ze.gamelogic.view.Board;

import static org.junit.jupiter.api.Assertions.*;
import static ze.gamelogic.Harness.*;

class TableJobsTest {
    static Pawn pawn(int seat, int slot) {
        // players is indexed by seat, 0 to 3, not by position among the active seats.
        return GameController.instance.board.players[seat].pawns[slot];
    }

    /** Every pawn's step and the seat to play: what changes while the board acts. */
    static String snapshot() {
        // The seat index comes first, then every active seat's four steps, then the dice face,
        // e.g. "seat 0: 0 0 0 0 0 0 0 0 dice 3".
        StringBuilder s = new StringBuilder("seat " + GameController.instance.board.turnIndex + ":");
        for (Player player : GameController.instance.board.activePlayers)
            for (Pawn p : player.pawns) s.append(' ').append(p.step);
        return s + " dice " + Board.instance.dice.value;
    }

    static void allBot() {
        // Four active seats all at step 0, only seat 0 human, no pending roll and seat 0 to play;
        // after the AllBot click the tests expect every seat to play without input.
        resume("{turn:-1,activePlayerIndices:[0,1,2,3],occupiedIds:[0],pawnPositions:[0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0],rollCount:0}");
        clickText("AllBot");
    }

    @Test
    void humanRollsThenTapsAPawnThatWalksTheRoll() {
        resume("{turn:-1,activePlayerIndices:[0,2],occupiedIds:[0],pawnPositions:[10,10,0,0,0,0,0,0],rollCount:0}");
        // Seat 0's first two pawns are both at step 10, so they share a square.
        assertEquals(2, all(Board.instance, Table.class).size(), "two pawns on a square share one group and its row");
        click(Board.instance.dice);
        seconds(0.5f);
        int rolled = Board.instance.dice.value;
        assertTrue(rolled >= 1 && rolled <= 6);
        click(pawn(0, 0).view);
        // Waits a second plus 0.2 s per step, e.g. 2.2 s for a 6.
        seconds(1 + rolled * 0.2f);
        assertEquals(10 + rolled, pawn(0, 0).step);
        for (Pawn p : GameController.instance.board.players[0].pawns)
            assertEquals(0, p.view.getListeners().size, "the tap drops the move listeners");
        assertEquals(0, all(Board.instance, Table.class).size(), "the pawn left behind drops the group");
    }

    @Test
    void humanSeatsRollRandomFaces() {
        // Both active seats are human, so the test rolls for whichever seat is to play and taps
        // that seat's first pawn that has a listener.
        resume("{turn:-1,activePlayerIndices:[0,2],occupiedIds:[0,2],pawnPositions:[10,0,0,0,10,0,0,0],rollCount:0}");
        Set<Integer> faces = new HashSet<>();
        for (int roll = 0; roll < 6; roll++) {
            click(Board.instance.dice);
            seconds(0.5f);
            faces.add(Board.instance.dice.value);
            for (Pawn p : GameController.instance.getCurrentPlayer().pawns)
                if (p.view.getListeners().size > 0) {
                    click(p.view);
                    break;
                }
            seconds(3);
        }
        // With the fixed seed, six rolls must show more than one face.
        assertTrue(faces.size() > 1, faces.toString());
    }

    @Test
    void computerSeatsRollAndMoveByThemselves() {
        allBot();
        String before = snapshot();
        // 30 s is 1800 frames for the computer seats to roll and move.
        seconds(30);
        assertNotEquals(before, snapshot());
        int moved = 0;
        for (Player player : GameController.instance.board.activePlayers)
            for (Pawn p : player.pawns) moved += p.step;
        // The steps summed over all pawns must be above zero, so at least one pawn has left the
        // start.
        assertTrue(moved > 0, snapshot());
    }

    @Test
    void lastPawnHomeEndsTheGameAndPaysTheWinner() {
        // Seat 0 plays a pending roll of 1 with three pawns at 57 and the fourth at 56, so tapping
        // that pawn walks it to 57 and should end the game.
        resume("{turn:1,activePlayerIndices:[0,1,2,3],occupiedIds:[0],pawnPositions:[57,57,57,56,0,0,0,0,0,0,0,0,0,0,0,0],rollCount:0}");
        click(pawn(0, 3).view);
        seconds(3);
        assertEquals(GameController.Phase.END, GameController.instance.phase);
        SummaryScreen summary = find(SummaryScreen.class);
        assertNotNull(summary);
        // The summary is expected to show +1500 and -500 among its labels.
        assertTrue(texts().containsAll(Arrays.asList("+1500", "-500")), texts().toString());
        assertTrue(calls.containsAll(Arrays.asList("recordEvent(WIN)", "onSummaryShown")), calls.toString());
        assertTrue(calls.stream().anyMatch(call -> call.startsWith("recordInt(")));
        float duration = calls.stream().filter(call -> call.startsWith("recordFloat(")).findFirst()
                .map(call -> Float.parseFloat(call.substring(12, call.length() - 1))).get();
        assertTrue(duration > 0 && duration < 60000, "game lasted " + duration + " ms");
        // The summary's first button leads to a confirmation whose YES returns to the menu.
        click(all(summary, Button.class).get(0));
        seconds(0.5f);
        clickText("YES");
        seconds(1.5f);
        assertInstanceOf(MenuScreen.class, game.getScreen());
        // 11500 is the 10000 the fresh menu shows plus the +1500 won.
        assertTrue(texts().contains("11500"), texts().toString());
    }

    @Test
    void pauseFreezesTheBoardUntilNoAndYesQuitsToTheMenu() {
        allBot();
        // (-600,325), near the top left, opens the pause dialog; the repeated click at the same
        // point checks that the open dialog blocks what lies under it.
        clickAt(-600, 325);
        seconds(0.5f);
        clickAt(-600, 325);
        assertEquals(1, all(PauseDialog.class).size(), "the dimmer keeps the HUD from a second click");
        String paused = snapshot();
        // Ten seconds with no change means the board's actions were held, not merely slow.
        seconds(10);
        assertEquals(paused, snapshot());
        clickText("NO");
        // After NO, the computer seats must move again within ten seconds.
        seconds(10);
        assertNotEquals(paused, snapshot());
        assertNull(find(PauseDialog.class));

        clickAt(-600, 325);
        seconds(0.5f);
        clickText("YES");
        // 1.5 s covers the dialog closing and the stage fade back to the menu.
        seconds(1.5f);
        assertInstanceOf(MenuScreen.class, game.getScreen());
        assertNull(find(Board.class));
        assertTrue(calls.contains("onExitToMenu"));
    }

    @Test
    void rulesFreezeTheBoardUntilClosedAndSettingsOpen() {
        allBot();
        clickAt(-530, 325);
        seconds(0.5f);
        RulesDialog rules = find(RulesDialog.class);
        assertNotNull(rules);
        // The longest label in the dialog is taken to be the rules text.
        Label body = all(rules, Label.class).stream().max(Comparator.comparingInt(label -> label.getText().length)).get();
        for (char c : body.getText().toString().toCharArray())
            assertTrue(Character.isISOControl(c) || body.getStyle().font.getData().getGlyph(c) != null, "no glyph for " + c);
        String open = snapshot();
        seconds(10);
        assertEquals(open, snapshot());
        // The dialog's first button is expected to close it.
        click(all(rules, Button.class).get(0));
        seconds(10);
        assertNull(find(RulesDialog.class));
        assertNotEquals(open, snapshot());

        // (-530,-325), near the bottom left, is the table's settings button.
        clickAt(-530, -325);
        seconds(0.5f);
        assertNotNull(find(SettingsScreen.class), "the table's settings button opens settings");
    }

    @Test
    void debugKeys() {
        start();
        newGame(true, 2, 0);
        // Picks 6 when the dice already shows 3 and 3 otherwise, so the key press must change the
        // face.
        int face = Board.instance.dice.value == 3 ? 6 : 3;
        // NUM_1 to NUM_6 are consecutive key codes, so NUM_1 + face - 1 is the key for that face;
        // face 3 gives NUM_3.
        press(Input.Keys.NUM_1 + face - 1);
        assertEquals(face, Board.instance.dice.value);
        // With a 6, the first pawn is expected to leave the start and land on step 1.
        if (face == 6) {
            click(pawn(0, 0).view);
            seconds(1);
            assertEquals(1, pawn(0, 0).step);
        }

        press(Input.Keys.P);
        // P must log 52 + 24 lines shaped like a pair of numbers, such as "-120.5,300".
        assertEquals(52 + 24, logged.stream().filter(line -> line.matches("-?[0-9.]+,-?[0-9.]+")).count());

        // Q is expected to start a new round: the first pawn back at step 0 and all four seats
        // occupied.
        press(Input.Keys.Q);
        assertEquals(0, pawn(0, 0).step);
        assertEquals(4, GameController.instance.board.occupiedIds.size);

        // a roll under way does not reach the next round
        seconds(1);
        // A click starts a roll, and Q pressed in the next frame must leave the dice with no
        // actions at all.
        click(Board.instance.dice);
        press(Input.Keys.Q);
        assertEquals(0, Board.instance.dice.getActions().size);
    }
}
