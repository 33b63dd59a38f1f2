/*
 * Runs one match over the board model and its on-screen view: the constructor binds each pawn to a
 * chest view, startRound lays out a round and can resume a save, and startGame starts the turn
 * loop. A turn flows from beginTurn to onAnimationDone and the die, then movePieces takes the
 * rolled number, a click or MoveChooser picks a pawn, and endTurn either grants the same player
 * another turn, passes to the next unfinished player or ends the match and pays out. Steps are
 * chained through delayed actions on the view board, and the turn, pending roll and pawn steps are
 * mirrored into SaveGame.instance, which must exist before movePieces or endTurn run.
 */
package ze.gamelogic.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;

import game.TlmnGame;
import ze.engine.core.Layers;
import ze.engine.core.SoundManager;
import ze.engine.core.ViewportScaler;
import game.scene.action.ActionFactory;
import ze.gamelogic.board.Board;
import ze.gamelogic.board.BoardState;
import ze.gamelogic.board.Pawn;
import ze.gamelogic.board.PawnLocator;
import ze.gamelogic.board.Player;
import ze.gamelogic.menu.Assets;
import ze.gamelogic.menu.MainMenuScreen;
import ze.gamelogic.menu.SummaryScreen;
import ze.gamelogic.menu.UiHelper;
import ze.gamelogic.profile.AvatarOption;
import ze.gamelogic.profile.PlayerProfile;
import ze.gamelogic.settings.OptionSettings;
import ze.gamelogic.util.util;
import ze.gamelogic.board2.ChestToken;
import ze.gamelogic.board2.EffectsLayer;

public class GameController {
    /**
     * Static handle to the most recently constructed controller; it is set before the board is
     * built and before MainMenuScreen.startGame is called.
     */
    public static GameController instance;
    public Board board;
    public Phase phase;
    /**
     * Read by onAnimationDone: false makes it set this back to true and clear the hand effect,
     * true makes it arm or roll the die.
     */
    public boolean boardReady;
    /**
     * Copy of AvatarOption.allAvatars in random order; updatePlayerViews replaces it with a fresh
     * shuffle and hands entry i to seats failing isActiveAt.
     */
    public Array<AvatarOption> shuffledAvatars;
    /**
     * Wall-clock milliseconds set in startGame and endGame; their difference is reported through
     * recordFloat as the match length.
     */
    public long startTime;
    public long endTime;
    /**
     * Static, so it counts startGame calls across every controller in the process rather than
     * turns; each new value goes out through recordInt.
     */
    static int turnCount;
    /**
     * When set, startRound restores the board from the stored snapshot and replays any pending
     * roll; SaveGame.clear sets it back to false.
     */
    public static boolean resumeFromSave;

    public GameController() {
        instance = this;
        shuffledAvatars = new Array<>(AvatarOption.allAvatars);
        shuffledAvatars.shuffle();
        createBoard();
        // placePieces walks board.players, so it must run after createBoard.
        placePieces();
        phase = Phase.START;
        MainMenuScreen.instance.startGame();
    }

    public void setPhase(Phase phase) {
        this.phase = phase;
    }

    public enum ZoneType {
        YARD,
        SQUARE,
        CAGE,
    }

    public enum Phase {
        START,
        PLAYING,
        END
    }

    private void createBoard() {
        board = new Board();
    }

    /**
     * Binds each model pawn and a chest view to each other. The counter i runs across all players
     * in order, so with four pawns each, player 1's pawn 0 takes chest 4 and the last pawn of the
     * fourth player takes chest 15; the view's chests array needs at least as many entries as
     * there are pawns in total.
     */
    void placePieces() {
        int i = 0;
        for (int j = 0; j < board.players.length; j++) {
            Player playerInfo = board.players[j];
            for (int k = 0; k < playerInfo.pawns.length; k++) {
                Pawn pawnData = playerInfo.pawns[k];
                ChestToken ct = ze.gamelogic.view.Board.instance.chests[i];
                ct.setPiece(pawnData);
                pawnData.setView(ct);
                ct.updateColor();
                i++;
            }
        }
    }

    /**
     * The model is reset and the roll ended before any saved state is applied, and restoreState
     * receives whatever SaveGame.load returns, which is null when loading failed.
     */
    public void startRound() {
        resetBoard();
        ze.gamelogic.view.Board.instance.clear();
        board.endRoll();
        BoardState state = null;
        if (resumeFromSave) {
            state = board.restoreState(SaveGame.load());
        }

        ze.gamelogic.view.Board.instance.pathLayer.clear();
        // loadPositions must come before placeOnTile because it sets pieceLayer's rotation, which
        // Token.getPosition applies when turning yard spots into stage coordinates.
        loadPositions();
        // Each pawn view goes back into the path layer emptied above and then slides to its yard
        // spot.
        for (Player playerInfo : board.activePlayers) {
            Pawn[] pawns = playerInfo.pawns;
            for (Pawn pawn : pawns) {
                ze.gamelogic.view.Board.instance.pathLayer.addActor(pawn.view);
                placeOnTile(pawn);
            }

        }

        updatePlayerViews();
        // The new SaveGame snapshots Board.instance's seats and pawn steps and saves at once,
        // overwriting the stored data; it must exist before movePieces below, which writes the
        // pending roll through SaveGame.instance.
        SaveGame.instance = new SaveGame();
        boardReady = true;

        if (resumeFromSave) {
            for (Player playerInfo : board.activePlayers) {
                for (final Pawn pawnData : playerInfo.pawns) {
                    // Each pawn gets its launchOrMove call one second later through an action on
                    // the view board, after the yard placement above.
                    util.runAction(ActionFactory.create(new ActionFactory.ActionCallback() {
                        @Override
                        public boolean act(float delta, Actor actor) {
                            pawnData.launchOrMove();
                            return true;
                        }
                    }), 1f, ze.gamelogic.view.Board.instance);

                }
            }
            // state.turn carries the roll that was pending when the save was written, with -1
            // meaning none as set by initFromConfig and endTurn. Showing that face and calling
            // movePieces resumes the interrupted move, and boardReady false makes the next
            // onAnimationDone clear the hand effect instead of arming the die.
            if (state != null && state.turn != -1) {
                ze.gamelogic.view.Board.instance.dice.showFace(state.turn);
                movePieces(ze.gamelogic.view.Board.instance.dice.value);
                boardReady = false;
            }
        }
    }


    /**
     * rotate is minus the first occupied seat's color ordinal plus one: ordinal 0 gives -1 and a
     * 90 degree layer rotation, ordinal 2 gives -3 and 270 degrees.
     */
    private void loadPositions() {
        int rotate = -(Board.instance.players[Board.instance.occupiedIds.get(0)].pawns[0].color.ordinal() + 1);
        ze.gamelogic.view.Board.instance.pieceLayer.setRotation(-rotate * 90);

        // positions is the view's own array, so the values written and rotated here land directly
        // in the view's avatarPositions, and the same holds for dicePositions below.
        Vector2[] positions = ze.gamelogic.view.Board.instance.avatarPositions;
        // Each data file needs at least four lines of the form x,y; fewer lines or a malformed
        // number throws out of this method, since nothing catches it.
        String data = Gdx.files.internal("positions_data/avatar_position").readString();
        String[] points = data.split("\n");
        for (int i = 0; i < 4; i++) {
            String[] axis = points[i].split(",");
            float x = Float.valueOf(axis[0]);
            float y = Float.valueOf(axis[1]);
            positions[i] = new Vector2(x, y);
        }

        // The anchor points are shifted by the same count as the layer rotation so that each one
        // follows its seat.
        rotatePositions(positions, rotate);

        for (int i = 0; i < 4; i++) {
            Image avatar = ze.gamelogic.view.Board.instance.avatarImages[i];
            // The avatar's parent actor is moved, not the image itself.
            avatar.getParent().setPosition(positions[i].x, positions[i].y);
        }

        positions = ze.gamelogic.view.Board.instance.dicePositions;
        data = Gdx.files.internal("positions_data/dice_position").readString();
        points = data.split("\n");
        for (int i = 0; i < 4; i++) {
            String[] axis = points[i].split(",");
            float x = Float.valueOf(axis[0]);
            float y = Float.valueOf(axis[1]);
            positions[i] = new Vector2(x, y);
        }

        rotatePositions(positions, rotate);
    }

    /**
     * Cyclically shifts the first four entries |v| times. Positive v moves each entry one slot
     * down and the first one to the end; negative v moves each entry one slot up and the last one
     * to the front. With [A,B,C,D] and v = -1 the result is [D,A,B,C], and v = 0 leaves the array
     * unchanged. Each slot receives a fresh Vector2 copy, so no two slots share an object.
     */
    void rotatePositions(Vector2[] positions, int v) {
        int a = Math.abs(v);
        while (a > 0) {
            if (v > 0) {
                Vector2 temp = new Vector2(positions[0]);
                positions[0] = new Vector2(positions[1]);
                positions[1] = new Vector2(positions[2]);
                positions[2] = new Vector2(positions[3]);
                positions[3] = new Vector2(temp);
            } else {
                Vector2 temp = new Vector2(positions[3]);
                positions[3] = new Vector2(positions[2]);
                positions[2] = new Vector2(positions[1]);
                positions[1] = new Vector2(positions[0]);
                positions[0] = new Vector2(temp);
            }
            a--;
        }
    }

    /**
     * Locks the board view; beginTurn only queues the first turn through delayed actions, so the
     * sound, effect, counter and start time below are set before that turn's roll.
     */
    public void startGame() {
        ze.gamelogic.view.Board.instance.setInteractive(false);
        setPhase(Phase.PLAYING);
        beginTurn();
        SoundManager.play("spawn.mp3");
        EffectsLayer.instance.playEffect(0, new Vector2(0, 0), 3);
        turnCount++;
        TlmnGame.getPlatform().recordInt(turnCount);
        startTime = System.currentTimeMillis();
    }

    /**
     * Called 0.3 seconds into each turn by beginTurn. When boardReady is false, as after a resumed
     * pending roll, it only sets it back to true and clears the hand effect after 0.2 seconds;
     * otherwise it arms the die for a human seat or rolls it for a computer seat.
     */
    private void onAnimationDone() {
        if (!boardReady) {
            boardReady = true;
            util.runAction(ActionFactory.create(new ActionFactory.ActionCallback() {
                @Override
                public boolean act(float delta, Actor actor) {
                    EffectsLayer.instance.clearHand();
                    return true;
                }
            }), 0.2f, ze.gamelogic.view.Board.instance);
        } else {
            if (isHumanTurn()) {
                ze.gamelogic.view.Board.instance.dice.setRolling(true);
            } else {
                ze.gamelogic.view.Board.instance.dice.rollForComputer();
            }
        }
    }

    void followPlayer() {
        ze.gamelogic.view.Board.instance.placeDice(getCurrentPlayer().playerIndex);
    }

    /**
     * Sends the pawn's view to its yard spot over 0.1 seconds, using the stage coordinates from
     * Token.getPosition.
     */
    public void placeOnTile(Pawn pawnData) {
        Token pos = PawnLocator.yardLocation(pawnData);
        Vector2 screenPos = pos.getPosition();
        pawnData.view.moveAlong(screenPos.x, screenPos.y, 0.1f, null);
    }

    /**
     * Resets the model and the effects layer, then every chest's view and highlight.
     */
    public void resetBoard() {
        board.reset();
        EffectsLayer.instance.reset();
        for (ChestToken chest : ze.gamelogic.view.Board.instance.chests) {
            chest.resetView();
            chest.clearHighlight();
        }
    }

    /**
     * turnIndex is the position in activePlayers of the seat whose turn it is.
     */
    public Player getCurrentPlayer() {
        return board.activePlayers.get(board.turnIndex);
    }

    /**
     * True when the current seat's playerIndex is among occupiedIds, meaning its move comes from
     * clicks rather than MoveChooser. Passing false makes contains compare with equals, which the
     * boxed Integer needs.
     */
    public boolean isHumanTurn() {
        return board.occupiedIds.contains(Integer.valueOf(getCurrentPlayer().playerIndex), false);
    }

    void vibrate() {
        // Vibrates for 1000 ms, and only when the vibration option is on.
        if (!OptionSettings.isVibrate)
            return;
        Gdx.input.vibrate(1000);
    }

    /**
     * Stops the pulse on every pawn of the current player, not just those pulsed by startPulses.
     */
    public void stopAll() {
        Pawn[] pawns = getCurrentPlayer().pawns;
        for (int k = 0; k < pawns.length; k++) {
            pawns[k].view.stopPulse();
        }
    }

    public interface Callback {
        void run();
    }

    /**
     * Stores the roll as pending so a resume can replay it, then tracks waiting: a 6 resets the
     * current player's wait count and any other number raises it. With no movable pawn the turn
     * ends with no extra turn; otherwise the candidates pulse and either get click listeners for a
     * human seat or MoveChooser picks one after 0.15 seconds for a computer seat.
     */
    public void movePieces(int number) {
        SaveGame.instance.setPendingRoll(number);
        if (number == 6) {
            getCurrentPlayer().resetWait();
        } else {
            getCurrentPlayer().waitCount++;
        }
        final Array<Pawn> validPieces = findMovable(number);
        if (validPieces.size == 0) {
            endTurn(false);
        } else {
            startPulses(validPieces);
            if (isHumanTurn()) {
                vibrate();
                attachMoveListeners(validPieces, number);
            } else {
                runAfter(new Callback() {
                    @Override
                    public void run() {
                        chooseAndMove(validPieces, number);
                    }
                }, 0.15f);
            }
        }
    }

    private void startPulses(Array<Pawn> data) {
        for (Pawn pawnData : data) {
            pawnData.view.startPulse();
        }
    }

    private void chooseAndMove(Array<Pawn> validPieces, int number) {
        Pawn best = MoveChooser.pickBestMove(validPieces, number);
        best.move(number);
    }

    /**
     * Counts active players with a recorded victory; endTurn ends the match once this is exactly
     * 1.
     */
    public int countFinished() {
        int count = 0;
        for (int i = 0; i < board.activePlayers.size; i++) {
            if (board.activePlayers.get(i).victoryRecorded) {
                count++;
            }
        }
        return count;
    }

    /**
     * Keeps the current player's pawns that canMove allows, in pawn-array order; MoveChooser
     * returns the first match in each rule, so this order settles ties.
     */
    Array<Pawn> findMovable(int number) {
        Array<Pawn> data = new Array<>();
        Pawn[] current = getCurrentPlayer().pawns;
        for (int k = 0; k < current.length; k++) {
            Pawn cp = current[k];
            if (canMove(cp, number)) {
                data.add(cp);
            }
        }
        return data;
    }

    /**
     * Each listener captures its pawn and the roll; on click the pawn moves and every pawn of
     * whoever is the current player at click time loses its highlight.
     */
    void attachMoveListeners(Array<Pawn> validPieces, final int number) {
        for (int k = 0; k < validPieces.size; k++) {
            final Pawn vp = validPieces.get(k);
            vp.view.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    super.clicked(event, x, y);
                    vp.move(number);
                    for (Pawn p : getCurrentPlayer().pawns) {
                        p.view.clearHighlight();
                    }
                }
            });
        }
    }

    /**
     * A pawn is refused when it is already home, when it is still in the yard at step 0 and the
     * roll is not 6, or when the move would pass home. Example: step 0 with a 6 gives a total of 6
     * and is allowed if PawnLocator.isPastHome(6) is false, while step 0 with a 4 is refused.
     */
    boolean canMove(Pawn pawn, int number) {
        if (pawn.isAtHome()) {
            return false;
        }
        if (pawn.step == 0 && number != 6) {
            return false;
        }
        int total = pawn.step + number;
        if (PawnLocator.isPastHome(total)) {
            return false;
        }
        return true;
    }

    /**
     * Clears the pending roll first so that no later save replays the roll just used. A player
     * whose pawns are all home gets a victory recorded, and the match ends as soon as exactly one
     * active player has one, with the save cleared by endGame rather than updated; otherwise
     * positions are saved and the same player goes again if rollAgain and canExtraTurn allow it,
     * or play passes on.
     */
    public void endTurn(boolean rollAgain) {
        SaveGame.instance.setPendingRoll(-1);
        finishPlayerTurn();
        if (isOneRemaining()) {
            endGame();
            return;
        }
        SaveGame.instance.syncPositions();

        if (rollAgain && canExtraTurn()) {
            // moves counts extra turns in a row and advanceTurn resets it to 0, so the limit of
            // moves < 3 in canExtraTurn allows at most three extra turns in a row.
            getCurrentPlayer().moves++;
            beginTurn();
        } else {
            advanceTurn();
        }
    }

    /**
     * Another turn needs moves below 3 together with a 6 on the die, the finished flag or the
     * inCage flag. beginTurn clears both flags, so they only reflect the turn just played.
     * Example: moves 2 with a 6 gives true, while moves 3 gives false even with a 6.
     */
    boolean canExtraTurn() {
        Player current = getCurrentPlayer();
        boolean rollSix = ze.gamelogic.view.Board.instance.dice.value == 6;
        boolean finished = current.finished;
        boolean moveLimit = current.moves < 3;
        boolean inCage = current.inCage;
        return moveLimit && (rollSix || finished || inCage);
    }

    private void finishPlayerTurn() {
        Player current = getCurrentPlayer();
        if (current.allPawnsHome()) {
            current.recordVictory();
        }
    }

    private boolean isOneRemaining() {
        return countFinished() == 1;
    }

    private void endGame() {
        util.log("END GAME!");
        setPhase(Phase.END);
        showResults();
        SaveGame.clear();
        endTime = System.currentTimeMillis();
        TlmnGame.getPlatform().recordFloat(endTime - startTime);
    }

    private void advanceTurn() {
        skipFinished();
        getCurrentPlayer().moves = 0;
        beginTurn();
    }

    /**
     * Always moves at least one seat, wrapping modulo the number of active players, and keeps
     * going past players with a recorded victory. Example: with four players, turnIndex 3 and
     * player 0 finished, player 0 is skipped and turnIndex ends at 1.
     */
    void skipFinished() {
        do {
            board.turnIndex++;
            board.turnIndex = board.turnIndex % board.activePlayers.size;
        } while (board.activePlayers.get(board.turnIndex).victoryRecorded);
    }

    /**
     * Clears the per-turn flags, then runs two chained 0.15 second delays: the first moves the die
     * to the player, plays the turn sound, marks the player and saves turnIndex, and the second
     * calls onAnimationDone to start the roll.
     */
    private void beginTurn() {
        Player current = getCurrentPlayer();
        current.setFinished(false);
        current.setInCage(false);
        final float delay = 0.15f;
        runAfter(new Callback() {
            @Override
            public void run() {
                followPlayer();
                SoundManager.play("onturn.mp3");
                markCurrentPlayer();
                SaveGame.instance.syncTurnIndex();
                runAfter(new Callback() {
                    @Override
                    public void run() {
                        onAnimationDone();
                    }
                }, delay);
            }
        }, delay);
    }

    /**
     * Wraps the callback in an ActionFactory action and runs it on the view board after the given
     * delay in seconds.
     */
    void runAfter(final Callback callback, float delay) {
        playAction(ActionFactory.create(new ActionFactory.ActionCallback() {
            @Override
            public boolean act(float delta, Actor actor) {
                callback.run();
                return true;
            }
        }), delay);
    }

    void playAction(ActionFactory action, float delay) {
        util.runAction(action, delay, ze.gamelogic.view.Board.instance);
    }

    /**
     * Four corner offsets, 208 units from the piece layer's center, are indexed by playerIndex 0
     * to 3: left-up, right-up, right-down and left-down in local coordinates. Converting to stage
     * coordinates applies the layer rotation set in loadPositions.
     */
    void markCurrentPlayer() {
        float dis = 208;
        Vector2[] positions = new Vector2[]{new Vector2(-dis, dis), new Vector2(dis, dis),
                new Vector2(dis, -dis), new Vector2(-dis, -dis),};
        EffectsLayer.instance.showChest(ze.gamelogic.view.Board.instance.pieceLayer.localToStageCoordinates(positions[getCurrentPlayer().playerIndex]));
    }

    /**
     * Builds the ranking from each player's turnOrder: the player with rank 1 is inserted at the
     * front and the rest follow in activePlayers order. Money is applied right away, while the
     * summary screen and the play button appear one second later.
     */
    void showResults() {
        final Array<Integer> ranked = new Array<>();
        for (Player playerInfo : board.activePlayers) {
            if (playerInfo.rank != 1) {
                ranked.add(Integer.valueOf(playerInfo.turnOrder));
            } else {
                ranked.insert(0, Integer.valueOf(playerInfo.turnOrder));
            }
        }
        final int[] scores = computeScores(ranked);
        runAfter(new Callback() {
            @Override
            public void run() {
                SummaryScreen sum = new SummaryScreen(ViewportScaler.getLayer(Layers.ui));
                sum.addPlayerRows(ranked, scores);
                SoundManager.play("summaryboard.mp3");
                showSummary();
            }
        }, 1f);
        applyResults(ranked, scores);
    }

    private void showSummary() {
        MainMenuScreen.instance.playButton.setVisible(true);
    }

    /**
     * Each ranked value serves both as an index into activePlayers and as the argument to
     * isActiveAt; only players passing isActiveAt receive money and a WIN event for a positive
     * score or a LOSE event otherwise.
     */
    private void applyResults(Array<Integer> ranked, int[] scores) {
        for (int i = 0; i < ranked.size; i++) {
            Player player = board.activePlayers.get(ranked.get(i).intValue());
            if (board.isActiveAt(ranked.get(i).intValue())) {
                player.addMoney(scores[i]);
                if (scores[i] > 0) {
                    TlmnGame.getPlatform().recordEvent("WIN");
                } else {
                    TlmnGame.getPlatform().recordEvent("LOSE");
                }
            }
        }
    }

    /**
     * First place receives minMoney from each other player, so the scores sum to zero. Example:
     * four ranked players and minMoney 100 give [300, -100, -100, -100]. ranked must hold at least
     * one entry, or writing scores[0] throws.
     */
    int[] computeScores(Array<Integer> ranked) {
        int[] scores = new int[ranked.size];
        scores[0] = board.minMoney * (ranked.size - 1);
        for (int i = 1; i < scores.length; i++) {
            scores[i] = -board.minMoney;
        }
        return scores;
    }

    /**
     * Hides every avatar, then shows one for each active seat. Seats passing isActiveAt use the
     * profile, and the others take entry i of shuffledAvatars.
     */
    void updatePlayerViews() {
        // A fresh shuffle on each call changes the avatars of non-profile seats every round.
        // Entries are taken by position in activePlayers, so the seats in one call get different
        // positions of the shuffled copy, and allAvatars needs at least as many entries as there
        // are active players.
        shuffledAvatars = new Array<>(AvatarOption.allAvatars);
        shuffledAvatars.shuffle();
        for (Actor ac : ze.gamelogic.view.Board.instance.avatarLayer.getChildren()) {
            ac.setVisible(false);
        }

        for (int i = 0; i < board.activePlayers.size; i++) {
            // playerIndex picks the on-screen slot while i indexes activePlayers; avatarLayer's
            // children, avatarImages and nameLabels must share that slot order.
            int uiIndex = board.activePlayers.get(i).playerIndex;
            Actor ac = ze.gamelogic.view.Board.instance.avatarLayer.getChildren().get(uiIndex);
            ac.setVisible(true);
            Image avatar = ze.gamelogic.view.Board.instance.avatarImages[uiIndex];
            Label text = ze.gamelogic.view.Board.instance.nameLabels[uiIndex];
            if (board.isActiveAt(i)) {
                if (PlayerProfile.avatar != null) {
                    UiHelper.setImageTexture(avatar, PlayerProfile.avatar);
                } else {
                    // With no profile avatar, the atlas region avatar_i0 is used.
                    avatar.setDrawable(new TextureRegionDrawable(getAvatarTexture(0)));
                }
                text.setText(PlayerProfile.playerName);
            } else {
                AvatarOption vd = shuffledAvatars.get(i);
                avatar.setDrawable(new TextureRegionDrawable(vd.image));
                text.setText(vd.name);
            }
        }
    }

    /**
     * Looks up the region named avatar_i followed by i in the avatar atlas, so 0 gives avatar_i0.
     */
    TextureRegion getAvatarTexture(int i) {
        return util.findRegion(Assets.avatarAtlas, "avatar_i" + i);
    }
}
