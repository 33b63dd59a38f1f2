/*
 * Holds one colour's four pawns and its per-game state: turn order, finished and in-cage flags,
 * victory rank, and a random wait checked by isReadyToLeave(). reset() clears that state for a new
 * game, and recordVictory() sets the rank once. addMoney() reports the change to the platform when
 * online, or updates the stored balance when offline.
 */
package ze.gamelogic.board;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

import game.TlmnGame;
import ze.engine.core.SoundManager;
import ze.gamelogic.board2.EffectsLayer;
import ze.gamelogic.game.GameController;
import ze.gamelogic.util.Prefs;
import ze.gamelogic.util.util;
import ze.platform.Platform;

public class Player {
	public int playerIndex;
	
	public Pawn[] pawns;
	
	public int turnOrder;
	
	public boolean finished;
	public boolean inCage;
	
	public boolean victoryRecorded;
	public int rank;
	
	public int moves;
	
	public int waitCount;
	public int waitLimit;
	
	public Player(int playerIndex) {
		this.playerIndex = playerIndex;
		this.pawns = new Pawn[4];
	}
	
	public void reset() {
		moves = 0;
		setFinished(false);
		
		victoryRecorded = false;
		rank = -1;
		turnOrder = -1;
		
		resetWait();
	}
	
	public void resetWait() {
		waitCount = 0;
		// MathUtils.random(int, int) includes both ends, so the limit is 0 to 4; waitCount is not
		// raised in this class.
		waitLimit = MathUtils.random(0, 4);
	}
	
	public boolean isReadyToLeave() {
		return waitCount >= waitLimit && allPawnsInYard();
	}
	
	boolean allPawnsInYard() {
		for (Pawn p : pawns) {
			if (p.step != 0) return false;
		}
		
		return true;
	}
		
	public void setFinished(boolean yes) {
		finished = yes;
	}
	
	public void setInCage(boolean yes) {
		inCage = yes;
		
		if (inCage) {
        	SoundManager.play("incage.mp3");
        	EffectsLayer.instance.playEffect(0, new Vector2(0, 0), 3f);
        }
	}
	
	public boolean allPawnsHome() {
		for (int i=0; i<pawns.length; i++)
			if (!pawns[i].isAtHome()) return false;

		return true;
	}
	
	public void recordVictory() {
		// The guard keeps the rank from the first call.
		if (victoryRecorded) return;
		
		victoryRecorded = true;		
		rank = GameController.instance.countFinished();

		util.log("Player " + turnOrder + " VE " + rank + "!");
	}
	
	public void addMoney(int amount) {
		if (util.isOnline()) saveMoney(amount);
		else {
			// The offline balance defaults to 10000 and never drops below 500: 700 with -400 gives
			// 300, which is raised to 500.
			long money = Prefs.getLong("money0", 1000 * 10L) + amount;
			
			if (money < 500) money = 500;
			Prefs.putLong("money0", money);
			
			TlmnGame.getPlatform().recordTiming("", money);
			util.log("change money: " + money);
		}
	}
	
	public static void saveMoney(int amount) {
		TlmnGame.getPlatform().recordEventWithValue("money", amount, new Platform.Payload() {});
	}
}
