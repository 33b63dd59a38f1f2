/*
 * Moves one pawn along its path as chained scene2d actions. move() sets a target step and queues
 * an action that advances one step per run, animating the view and shifting the pawn between tiles
 * until the target is reached. On arrival it may mark the current player in cage, then tries a
 * capture. Captured pawns walk back to the yard through their own chained actions and wait in the
 * static yardPawns list. The turn ends through GameController either right after a move with no
 * capture, or once the last captured pawn is back in its yard.
 */
package ze.gamelogic.board;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;

import java.util.HashMap;
import java.util.Map;

import ze.engine.core.SoundManager;
import game.scene.action.ActionFactory;
import game.scene.action.ActionFactory.ActionCallback;
import ze.gamelogic.board2.ChestToken;
import ze.gamelogic.game.GameController;
import ze.gamelogic.game.Token;

public class Pawn {
	public static enum Color {
		BLUE, RED, GREEN, YELLOW;
	}
	
	/**
	 * Captured pawns still walking back; shared by all pawns and cleared by Board.reset().
	 */
	public static Array<Pawn> yardPawns = new Array<Pawn>();

	public Color color;
	public int step;
	public int yardSlot;
	public int targetStep;
	public Tile currentTile;
	public ChestToken view;
	
	public Pawn(int yardSlot, int colorIndex) {
		this.yardSlot = yardSlot;
		this.color = Color.values()[colorIndex];
	}
	
	public void setView(ChestToken view) {
		this.view = view;
	}

	public void setCurrentTile(Tile tile) {
		currentTile = tile;
	}

	public void reset() {
		step = 0;
		currentTile = null;
		updateView();
	}
	
	// advances one step per run and chains itself until targetStep is reached
	ActionFactory createMoveAction() {
		return ActionFactory.create(new ActionCallback() {
			@Override
			public boolean act(float delta, Actor actor) {
				if (step == targetStep) {
					if (isAtHome())
						GameController.instance.getCurrentPlayer().setInCage(true);
					
					// After a capture, ending the turn is left to the return actions of the
					// captured pawns.
					if (!tryCapture())
						GameController.instance.endTurn(true);

					if (currentTile != null)
						currentTile.layoutPawns();
				}
				else {
					// Each run advances exactly one step and hands a fresh move action to the view
					// as its continuation, so a four-step move runs this branch four times before
					// the arrival branch.
					step++;

					Token location = PawnLocator.currentLocation(Pawn.this);
					Vector2 targetPosition = location.getPosition();
					view.moveAlong(targetPosition.x, targetPosition.y, 0.1f, createMoveAction());

					// The old tile drops this pawn and is laid out again; addPawn below then
					// points currentTile at the new tile.
					if (currentTile != null) {
						Tile tile = currentTile;
						tile.removePawn(Pawn.this);
						tile.layoutPawns();
					}

					Tile tile = location.getTile();

					if (tile != null)
						tile.addPawn(Pawn.this);
					
					// Step 1 is always the first step out of the yard.
					if (step == 1)
						SoundManager.play("spawn.mp3");
					else 
						SoundManager.play("moveonestep.mp3");
				}
				
				return true;
			}
		});
	}
	
	// walks back one step per run until the pawn is in its yard again
	ActionFactory createReturnAction() {
		return ActionFactory.create(new ActionCallback() {
			@Override
			public boolean act(float delta, Actor actor) {
				if (step == 0) {
					// Only the last captured pawn to reach its yard empties the list, so several
					// captures still produce a single endTurn call.
					yardPawns.removeValue(Pawn.this, false);
					if (yardPawns.size == 0) GameController.instance.endTurn(true);

					return true;
				}

				step--;

				Vector2 targetPosition = PawnLocator.currentLocation(Pawn.this).getPosition();
				view.moveTo(targetPosition.x, targetPosition.y, 0.05f, createReturnAction());

				return true;
			}
		});
	}

	// a lone pawn of another colour on an unsafe square is sent back to its yard
	private boolean tryCapture() {
		// Only plain track squares can capture; home cells and safe squares never do.
		if (currentTile == null) return false;
		if (currentTile.type != Tile.TileType.SQUARE) return false;
		if (Board.safeSquares.contains(currentTile.index, false)) return false;

		Map<Color, Integer> colorMap = new HashMap<Color, Integer>();
		Array<Pawn> candidates = new Array<Pawn>();

		for (int i=currentTile.pawns.size-1; i >= 0; i--) {
			Pawn pawn = currentTile.pawns.get(i);

			if (!colorMap.containsKey(pawn.color))
				colorMap.put(pawn.color, 1);
			else
				colorMap.put(pawn.color, colorMap.get(pawn.color) + 1);
		}

		// Candidates are pawns of another colour that are alone of their colour here. Example: a
		// blue pawn lands beside one red and two green pawns; red is sent back and the green pair
		// stays.
		for (Pawn pawn : currentTile.pawns)
			if (pawn.color != color && colorMap.get(pawn.color) == 1)
				candidates.add(pawn);

		if (candidates.size > 0) {
			SoundManager.play("kick.mp3");			
			SoundManager.play("movetoyard.mp3");

			// The current player's finished flag is set whenever a capture happens.
			GameController.instance.getCurrentPlayer().setFinished(true);

			for (Pawn pawn : candidates)
				pawn.sendToYard();
			
			return true;
		}

		return false;
	}

	private void sendToYard() {
		currentTile.pawns.removeValue(this, false);
		// step is unchanged here, so updateView still places the view on the square until the
		// return action walks it back.
		updateView();
		yardPawns.add(this);

		ze.gamelogic.view.Board.instance.addAction(createReturnAction());
	}

	public void move(int steps) {
		// Leaving the yard always takes one step whatever the roll; otherwise step 10 with 4 gives
		// target 14.
		if (step == 0)
			targetStep = 1;
		else
			targetStep = step + steps;

		GameController.instance.stopAll();
		updateView();
		
		ze.gamelogic.view.Board.instance.addAction(createMoveAction());
	}
	
	public Vector2 currentPosition() {
		return PawnLocator.currentLocation(this).getPosition();
	}
	
	public boolean isAtHome() {
		return PawnLocator.isHome(step);
	}
	
	public void launchOrMove() {
		if (step == 0)
			GameController.instance.placeOnTile(this);
		else {
			// addPawn sets currentTile, so the layout call below uses the tile for the current
			// step.
			PawnLocator.locationAt(this, step).getTile().addPawn(this);
			currentTile.layoutPawns();
		}
	}
	
	public void updateView() {
		ze.gamelogic.view.Board.instance.pathLayer.addActor(view);
		view.playAppear(ChestToken.scale);
		
		// Step 0 puts the view in its yard slot; other steps put it on the track or home column.
		Vector2 pos = currentPosition();
		view.setPosition(pos.x, pos.y);
	}
}
