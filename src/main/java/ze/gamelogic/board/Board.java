/*
 * Sets up four players with four pawns each, then tracks which players take turns (activePlayers,
 * in turn order), which are marked occupied (occupiedIds), and a turn counter. endRoll() builds
 * the turn set from the setup dialog's player count and colour, while restoreState() rebuilds it
 * from a saved BoardState and writes pawn steps back. The constructor also refills the static
 * safe-square list that Pawn reads for captures. It creates the Deck, which reads tile positions
 * from the view package's Board instance, so that instance must exist first.
 */
package ze.gamelogic.board;

import com.badlogic.gdx.utils.Array;

import java.util.Comparator;

import ze.gamelogic.menu.GameSetupDialog;
import ze.gamelogic.settings.PlayerSettings;

public class Board {
	public static Board instance;
	
	public Player[] players;
	public Pawn[] pawns;
	public Array<Player> activePlayers;
	public Array<Integer> occupiedIds;

	public Deck deck;

	public static Array<Integer> safeSquares;
		
	public int turnIndex;

	public Board() {
		instance = this;
		
		players = new Player[4];
		for (int i=0; i<players.length; i++)
			players[i] = new Player(i);

		pawns = new Pawn[16];

		for (int i=0; i<pawns.length; i++) {
			// Pawn takes (yardSlot, colorIndex), so i=6 gives yard slot 1 of colour 2 and is
			// stored in players[2].pawns[1].
			Pawn pawn = new Pawn(i / 4, i % 4);
			players[pawn.color.ordinal()].pawns[pawn.yardSlot] = pawn;
			pawns[i] = pawn;
		}

		activePlayers = new Array<Player>();
		deck = new Deck();
		
		safeSquares = new Array<Integer>();
		occupiedIds = new Array<Integer>();
		initSafeSquares();
		
		minMoney = 500;
	}
	
	// each colour's start square and the square eight steps past it are safe
	void initSafeSquares() {
		for (int i=0; i<4; i++) {
			// For i=1 this adds 13 and 21; 13*i is where PawnLocator puts step 1 of colour i.
			safeSquares.add(i * 13 + 0);
			safeSquares.add(i * 13 + 8);
		}
	}
	
	public void reset() {
		activePlayers.clear();

		for (Player p : players)
			p.reset();
		
        deck.reset();		

		for (Pawn p : pawns)
			p.reset();

		occupiedIds.clear();
		Pawn.yardPawns.clear();
	}
	
	public void endRoll() {
		// startTurn appends to activePlayers without clearing it, so reset() must run first or
		// players are added twice.
		startTurn();
		
		turnIndex = 0;
	}
	
	/**
	 * Checks occupiedIds, not activePlayers.
	 */
	public boolean isPlayerActive(Player player) {
		return occupiedIds.contains(player.playerIndex, false);
	}

	public boolean isActiveAt(int index) {
		return isPlayerActive(activePlayers.get(index));
	}
	
	public static boolean isSafeSquare(int index) {
		return safeSquares.contains(index, false);
	}

	int opposite(int colorIndex) {
		// Colours 0 and 2 pair up, as do 1 and 3; for example 3 gives 5 % 4 = 1.
		return (colorIndex + 2) % 4;
	}

	void activatePlayer(int index) {
		// turnOrder is the player's position in activePlayers at the moment it is added.
		players[index].turnOrder = activePlayers.size;
		activePlayers.add(players[index]);
	}

	void startTurn() {
		int numberPlayers = GameSetupDialog.getPlayerCount();
		int newPlayer = GameSetupDialog.getSelectedColor();

		// Any count other than 4 or 2 activates nobody, though the chosen colour is still marked
		// occupied below.
		if (numberPlayers == 4)
			for (int i=0; i<4; i++) activatePlayer(i);
		else if (numberPlayers == 2) {
			// the chosen colour plays against the colour across the board
			Array<Integer> turnIndices = new Array<Integer>();

			turnIndices.add(newPlayer);
			turnIndices.add(opposite(newPlayer));
			
			// Sorts ascending, so choosing colour 3 gives [3,1] -> [1,3], and player 1 gets
			// turnOrder 0.
			turnIndices.sort(new Comparator<Integer>() {
				@Override
				public int compare(Integer a, Integer b) {
					return a > b ? 1 : -1;
				}
			});
			
			for (int i=0; i<2; i++) activatePlayer(turnIndices.get(i));
		}

		occupiedIds.add(newPlayer);
		
		// Unless isVsComputer is set, every active player is marked occupied; with it set, only
		// the chosen colour is.
		if (!PlayerSettings.isVsComputer)
			for (int i=0; i<activePlayers.size; i++) {
				int playerIndex = activePlayers.get(i).playerIndex;

				if (!occupiedIds.contains(playerIndex, false))
					occupiedIds.add(playerIndex);
			}
		
		sortActivePlayers();
	}

	void sortActivePlayers() {
		// Exchange sort by playerIndex, ascending; the turnOrder values set earlier are not
		// changed by the reorder.
		for (int i=0, j; i<activePlayers.size - 1; i++)
			for (j=i+1; j<activePlayers.size; j++)
				if (activePlayers.get(j).playerIndex < activePlayers.get(i).playerIndex)
					activePlayers.swap(i, j);
	}
	
	public void resetOccupied() {
		occupiedIds.clear();
		
		occupiedIds.add(0);		
		occupiedIds.add(1);
		occupiedIds.add(2);
		occupiedIds.add(3);
	}
	
	public void clearOccupied() {
		occupiedIds.clear();
	}
	
	public BoardState restoreState(BoardState state) {
		activePlayers.clear();
		
		// Players are re-added in saved order, so turnOrder follows that order.
		for (int i=0; i<state.activePlayerIndices.length; i++)
			activatePlayer(state.activePlayerIndices[i]);
		
		occupiedIds.clear();
		
		for (int i=0; i<state.occupiedIds.length; i++)
			occupiedIds.add(state.occupiedIds[i]);
		
		turnIndex = state.rollCount;
		
		// pawnPositions holds four steps per active player in that order; with [1,3], entries 4 to
		// 7 go to player 3's pawns 0 to 3. Only steps are written; tiles and views are left as
		// they are.
		for (int i=0; i<activePlayers.size; i++) {
			Player player = activePlayers.get(i);
			
			for (int j=0; j<4; j++)
				player.pawns[j].step = state.pawnPositions[i * 4 + j];
		}
		
		return state;
	}
	
	public int minMoney;
}
