/*
 * Keeps a snapshot of the match as JSON in preferences under the key data. The constructor records
 * the seats, the occupied ids and the pawn steps and saves at once; syncPositions, syncTurnIndex
 * and setPendingRoll each refresh one part and rewrite the whole snapshot. load reads it back,
 * hasSave tests whether that succeeds, and clear empties it and turns off resuming.
 */
package ze.gamelogic.game;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;

import ze.gamelogic.board.Board;
import ze.gamelogic.board.BoardState;
import ze.gamelogic.board.Pawn;
import ze.gamelogic.util.Prefs;
import ze.gamelogic.util.util;

public class SaveGame {
    public static SaveGame instance;
    /**
     * turn holds the pending roll, with -1 for none, and rollCount holds Board.turnIndex; load
     * returns them in BoardState's positional order.
     */
    BoardState gameState;
    Json json;

    public SaveGame() {
        instance = this;
        json = new Json();
        gameState = new BoardState();
        initFromConfig();
        syncTurnIndex();
        syncPositions();
    }

    /**
     * Reads the stored fields by position, in BoardState's order: [turn, activePlayerIndices,
     * occupiedIds, pawnPositions, rollCount]. Any exception while parsing or reading returns null.
     */
    public static BoardState load() {
        try {
            String data = Prefs.getString("data", "");
            util.log("data: " + data);
            JsonValue jv = new JsonReader().parse(data);
            int turn = jv.getInt(0);
            JsonValue uiJv = jv.get(1);
            int[] uiPlayers = new int[uiJv.size];
            for (int i = 0; i < uiJv.size; i++) {
                uiPlayers[i] = uiJv.getInt(i);
            }
            JsonValue playJv = jv.get(2);
            int[] playPlayers = new int[playJv.size];
            for (int i = 0; i < playJv.size; i++) {
                playPlayers[i] = playJv.getInt(i);
            }
            JsonValue posJv = jv.get(3);
            int[] positionsInt = new int[posJv.size];
            for (int i = 0; i < posJv.size; i++) {
                positionsInt[i] = posJv.getInt(i);
            }
            int rollCount = jv.getInt(4);
            return new BoardState(turn, uiPlayers, playPlayers, positionsInt, rollCount);
        } catch (Exception e) {
        }
        return null;
    }

    private void initFromConfig() {
        int playerCount = Board.instance.activePlayers.size;
        gameState.activePlayerIndices = new int[playerCount];
        for (int i = 0; i < playerCount; i++) {
            gameState.activePlayerIndices[i] = Board.instance.activePlayers.get(i).playerIndex;
        }
        // Four slots per seat, filled by syncPositions.
        gameState.pawnPositions = new int[playerCount * 4];
        gameState.occupiedIds = new int[Board.instance.occupiedIds.size];
        for (int i = 0; i < Board.instance.occupiedIds.size; i++) {
            gameState.occupiedIds[i] = Board.instance.occupiedIds.get(i);
        }
        gameState.turn = -1;
    }

    public void syncPositions() {
        for (int i = 0; i < gameState.activePlayerIndices.length; i++) {
            for (int j = 0; j < 4; j++) {
                Pawn pawnData = Board.instance.activePlayers.get(i).pawns[j];
                // Seat i's pawn j goes to slot i*4+j, so seat 1's pawn 2 lands in slot 6; each
                // seat needs at least four pawns.
                gameState.pawnPositions[i * 4 + j] = pawnData.step;
            }
        }
        save();
    }

    public void syncTurnIndex() {
        gameState.rollCount = Board.instance.turnIndex;
        save();
    }


    /**
     * endTurn passes -1 to clear the roll before each turn change.
     */
    public void setPendingRoll(int roll) {
        gameState.turn = roll;
        save();
    }


    public void save() {
        try {
            // Serialization or storage errors are swallowed, so a failed save raises nothing.
            Prefs.putString("data", json.toJson(gameState, BoardState.class));
        } catch (Exception e) {
        }
    }

    public static void clear() {
        Prefs.putString("data", "");
        // This also stops GameController.startRound from resuming.
        GameController.resumeFromSave = false;
    }

    /**
     * True only when load returns a state.
     */
    public static boolean hasSave() {
        BoardState state = null;
        try {
            state = load();
        } catch (Exception e) {
        }
        return state != null;
    }
}
