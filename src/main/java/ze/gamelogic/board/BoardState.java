/*
 * Plain snapshot read back by Board.restoreState(); pawnPositions holds four pawn steps for each
 * entry of activePlayerIndices, in the same order.
 */
package ze.gamelogic.board;

public class BoardState {
	public int turn;
	
	public int[] activePlayerIndices;
	public int[] occupiedIds;
	public int[] pawnPositions;
	
	public int rollCount = -1;
	
	public BoardState(int turn, int[] activePlayerIndices, int[] occupiedIds, int[] pawnPositions, int rollCount) {
		this.turn = turn;
		this.activePlayerIndices = activePlayerIndices;
		this.occupiedIds = occupiedIds;
		this.pawnPositions = pawnPositions;
		this.rollCount = rollCount;
	}
	
	public BoardState() {}
}
