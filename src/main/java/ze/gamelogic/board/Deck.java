package ze.gamelogic.board;

import com.badlogic.gdx.math.Vector2;

import ze.gamelogic.view.Board;

public class Deck {
	public Tile[] squares;
	public Tile[] cages;
	
	public Deck() {
		// 52 track squares and 24 home cells, six per colour; Board.instance must already hold
		// that many positions.
		squares = new Tile[52];
		
        for (int i=0; i<squares.length; i++)
            squares[i] = new Tile(new Vector2(Board.instance.squarePositions[i]), Tile.TileType.SQUARE, i);

        cages = new Tile[24];
        
        for (int i=0; i<cages.length; i++)
            cages[i] = new Tile(Board.instance.cagePositions[i], Tile.TileType.CAGE, i);
	}
	
	public void reset() {
        for (int i=0; i<squares.length; i++) squares[i].clear();
        for (int i=0; i<cages.length; i++) cages[i].clear();
	}
}
