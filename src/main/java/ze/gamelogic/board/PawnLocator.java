/*
 * Maps a pawn's step to a zone and index for GameController tokens. The At variants do the same
 * for a given step instead of the pawn's own, and yardLocationAt ignores its step.
 */
package ze.gamelogic.board;

import ze.gamelogic.game.GameController;
import ze.gamelogic.game.Token;

// step 0 is the yard, steps 1..51 run along the shared track, higher steps lead up the home column
public class PawnLocator {
	public static Token yardLocation(Pawn pawn) {
		// Four yard slots per colour: green slot 3 gives 2*4+3 = 11.
		int index = pawn.yardSlot + pawn.color.ordinal() * 4;
		return new Token(GameController.ZoneType.YARD, index);
	}

	public static Token squareLocation(Pawn pawn) {
		// Each colour starts 13 squares further round and wraps at 52: red (1) at step 45 gives
		// (13+44) % 52 = 5.
		int index = (pawn.color.ordinal() * 13 + pawn.step - 1) % 52;
		return new Token(GameController.ZoneType.SQUARE, index);
	}

	public static Token cageLocation(Pawn pawn) {
		int colorIndex = pawn.color.ordinal();
		// Step 52 is home cell 0 and step 57 home cell 5; each colour owns six cells starting at
		// colorIndex*6.
		int index = pawn.step - 51 - 1;
		
		return new Token(GameController.ZoneType.CAGE, colorIndex * 6 + index);
	}
	
	public static Token currentLocation(Pawn pawn) {
		if (pawn.step == 0)
			return yardLocation(pawn);
		
		if (isOnSquares(pawn.step))
			return squareLocation(pawn);
		
		return cageLocation(pawn);
	}
	
	public static Token locationAt(Pawn pawn, int step) {
		if (step == 0)
			return yardLocationAt(pawn, step);

		if (isOnSquares(step))
			return squareLocationAt(pawn, step);

		return cageLocationAt(pawn, step);
	}

	public static Token yardLocationAt(Pawn pawn, int step) {
		int index = pawn.yardSlot + pawn.color.ordinal() * 4;
		return new Token(GameController.ZoneType.YARD, index);
	}

	public static Token squareLocationAt(Pawn pawn, int step) {
		int index = (pawn.color.ordinal() * 13 + step - 1) % 52;
		return new Token(GameController.ZoneType.SQUARE, index);
	}

	public static Token cageLocationAt(Pawn pawn, int step) {
		return new Token(GameController.ZoneType.CAGE, pawn.color.ordinal() * 6 + (step - 51 - 1));
	}
	
	public static boolean isOnSquares(int step) {
		return step > 0 && step <= 51;
	}
	
	public static boolean isOnCage(int step) {
		return step > 51;
	}
	
	public static boolean isHome(int step) {
		// Step 57 is the last home cell in cageLocation.
		return step >= 57;
	}
	
	public static boolean isPastHome(int step) {
		return step > 57;
	}
}
