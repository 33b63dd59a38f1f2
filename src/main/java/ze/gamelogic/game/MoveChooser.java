package ze.gamelogic.game;

import com.badlogic.gdx.utils.Array;

import ze.gamelogic.board.Board;
import ze.gamelogic.board.Pawn;
import ze.gamelogic.board.PawnLocator;
import ze.gamelogic.board.Tile;

// Chooses the best pawn to move based on priority rules.
// Example: prefers launching, then capturing, then entering the cage; falls back to the furthest piece.
public class MoveChooser {

    /**
     * Rules are tried in priority order, and within a rule the first pawn in list order wins, so
     * findMovable's pawn order breaks ties.
     */
    public static Pawn pickBestMove(Array<Pawn> movable, int number) {
        for (Pawn pawnData : movable) {
            // Step 0 is the yard; canMove only lets a yard pawn through on a 6, so this is a
            // launch.
            if (pawnData.step == 0)
                return pawnData;
        }

        for (Pawn pawnData : movable) {
            if (canLand(pawnData, pawnData.step + number))
                return pawnData;
        }

        for (Pawn pawnData : movable) {
            if (PawnLocator.isOnCage(pawnData.step + number))
                return pawnData;
        }

        for (Pawn pawnData : movable) {
            if (canReachNearby(pawnData))
                return pawnData;
        }

        for (Pawn pawnData : movable) {
            if (canReachAhead(pawnData, pawnData.step + number))
                return pawnData;
        }

        Pawn furthest = furthestPiece(movable);
        if (furthest != null)
            return furthest;
        return movable.random();
    }

    /**
     * step is an absolute step on this pawn's path, not a die roll. True when that square is not
     * safe and holds any pawn of another color.
     */
    static boolean canLand(Pawn pawn, int step) {
        if (!PawnLocator.isOnSquares(step))
            return false;
        Token pos = PawnLocator.locationAt(pawn, step);
        if (Board.isSafeSquare(pos.index))
            return false;
        Tile tile = pos.getTile();
        for (Pawn other : tile.pawns) {
            if (pawn.color != other.color) {
                return true;
            }
        }
        return false;
    }

    static boolean canReachNearby(Pawn pawn) {
        if (!PawnLocator.isOnSquares(pawn.step)) {
            return false;
        }
        // Checks the pawn's own step and the five behind it, stopping before step 0; e.g. step 4
        // checks 4, 3, 2 and 1.
        for (int i = 0; i < 6; i++) {
            int target = pawn.step - i;
            if (target <= 0) {
                break;
            }
            if (canLand(pawn, target)) {
                return true;
            }
        }
        return false;
    }

    static boolean canReachAhead(Pawn pawn, int start) {
        if (!PawnLocator.isOnSquares(start)) {
            return false;
        }
        // Checks start through start+5. Only start is required to be on the squares, because
        // canLand rejects later steps that are off them.
        for (int i = 0; i < 6; i++) {
            if (canLand(pawn, start + i)) {
                return true;
            }
        }
        return false;
    }

    public static Pawn furthestPiece(Array<Pawn> movable) {
        // An empty list gives null, and pickBestMove then falls back to movable.random().
        if (movable.size == 0) {
            return null;
        }
        // Only a strictly greater step replaces the current pick, so ties keep the earliest pawn.
        Pawn furthest = movable.get(0);
        for (Pawn pawnData : movable) {
            if (pawnData.step > furthest.step) {
                furthest = pawnData;
            }
        }
        return furthest;
    }
}
