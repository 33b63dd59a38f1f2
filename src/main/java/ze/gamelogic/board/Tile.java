/*
 * One board cell, either a track square or a home cell, with the pawns standing on it; layout and
 * screen position go through the view package's Board instance.
 */
package ze.gamelogic.board;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;

import ze.gamelogic.view.Board;

public class Tile {
	public static enum TileType {
		SQUARE, CAGE;
	}
	
	Vector2 position;
	
	public TileType type;
	public Array<Pawn> pawns;
	public Group actor;
	
	public int index;
	
	public Tile(Vector2 position, TileType type, int index) {
		this.pawns = new Array<Pawn>();
		this.position = position;
		this.type = type;
		this.index = index;
	}
	
	public void clear() {
		pawns.clear();
		if (actor != null) actor.remove();
	}
	
	public void addPawn(Pawn pawn) {
		pawns.add(pawn);
		pawn.setCurrentTile(this);
	}
	
	public void removePawn(Pawn pawn) {
		// Does not clear the pawn's currentTile; addPawn on the next tile replaces it.
		pawns.removeValue(pawn, false);
	}
	
	public void layoutPawns() {
		Board.instance.layoutPieces(pawns, this);
	}
	
	public Vector2 screenPosition() {
		// Converts a copy, since localToStageCoordinates overwrites the vector it is given.
		return Board.instance.pieceLayer.localToStageCoordinates(new Vector2(position));
	}
}
