package ze.gamelogic.game;

import com.badlogic.gdx.math.Vector2;

import ze.gamelogic.board.Tile;
import ze.gamelogic.view.Board;

// A pawn location: a zone (yard, square or cage) and an index in that zone.
// Example: used to reference yard, square or cage locations uniformly.
public class Token {
    public GameController.ZoneType type;
    public int index;

    public Token(GameController.ZoneType type, int index) {
        this.type = type;
        this.index = index;
    }

    /**
     * Looks the index up in the position table for the zone and maps it to screen space. Any type
     * other than SQUARE or CAGE uses the spawn table.
     */
    public Vector2 getPosition() {
        if (type == GameController.ZoneType.SQUARE) {
            return Board.instance.pieceLayer.localToStageCoordinates(new Vector2(Board.instance.squarePositions[index]));
        } else if (type == GameController.ZoneType.CAGE) {
            return Board.instance.pieceLayer.localToStageCoordinates(new Vector2(Board.instance.cagePositions[index]));
        }
        return Board.instance.pieceLayer.localToStageCoordinates(new Vector2(Board.instance.spawnPositions[index]));
    }

    /**
     * Only squares and cages have tiles; yard locations return null.
     */
    public Tile getTile() {
        if (type == GameController.ZoneType.SQUARE) {
            return ze.gamelogic.board.Board.instance.deck.squares[index];
        } else if (type == GameController.ZoneType.CAGE) {
            return ze.gamelogic.board.Board.instance.deck.cages[index];
        }
        return null;
    }
}
