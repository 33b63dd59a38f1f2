package ze.gamelogic.view;

import com.badlogic.gdx.f.a.b.e;
import com.badlogic.gdx.f.a.b.h;
import com.badlogic.gdx.f_2;
import com.badlogic.gdx.math.k;
import com.badlogic.gdx.math.Vector2;

import game.scene.action.ActionFactory;
import ze.engine.core.GameLayer;
import ze.gamelogic.board.Pawn;
import ze.gamelogic.board.Tile;
import ze.gamelogic.board2.ChestToken;
import ze.gamelogic.board2.DiceActor;
import ze.gamelogic.board2.EffectsLayer;
import ze.gamelogic.game.GameController;
import ze.gamelogic.menu.Assets;
import ze.gamelogic.menu.MainMenuScreen;
import ze.gamelogic.menu.UiHelper;
import ze.gamelogic.ui.LabelFactory;
import ze.gamelogic.util.util;

/**
 * Board layer holding the background, the board, pieces, dice and avatars. The constructor loads
 * positions before buildLayers, because placeDice and createAvatars index dicePositions and
 * avatarPositions.
 */
public class Board extends GameLayer {
    public static Board instance;

    public k[] squarePositions;
    public k[] cagePositions;
    public k[] spawnPositions;
    public Vector2[] dicePositions;
    public Vector2[] avatarPositions;

    com.badlogic.gdx.f.a.e[] pieceGroups;
    int pieceGroupCount;
    com.badlogic.gdx.f.a.b.d diceArea;
    public com.badlogic.gdx.f.a.b.d[] avatarImages;
    public e[] nameLabels;

    com.badlogic.gdx.f.a.e boardGroup;
    com.badlogic.gdx.f.a.e boardLayer;
    com.badlogic.gdx.f.a.e overlayLayer;
    com.badlogic.gdx.f.a.e diceLayer;
    public com.badlogic.gdx.f.a.e pieceLayer;
    public com.badlogic.gdx.f.a.e avatarLayer;
    public com.badlogic.gdx.f.a.e pathLayer;

    com.badlogic.gdx.f.a.b.d backgroundImage;
    com.badlogic.gdx.f.a.b.d boardImage;
    public DiceActor dice;

    public ChestToken[] chests;

    public Board (com.badlogic.gdx.f.a.e parentLayer) {
        instance = this;

        parentLayer.b(this);

        reset();
        loadPositions();
        buildLayers();
    }

    /**
     * Each file holds one "x,y" line per entry, and only the first N lines are read (52, 24, 16,
     * 4, 4). Fewer lines throw ArrayIndexOutOfBoundsException, and extra lines are ignored.
     * Float.valueOf trims whitespace, so a trailing '\r' is accepted, but a non-number throws
     * NumberFormatException.
     */
    private void loadPositions () {
        pieceGroups = new com.badlogic.gdx.f.a.e[52 + 24];
        squarePositions = new k[52];
        String squarePosData = f_2.e.b("positions_data/square_position").n();
        String[] positions = squarePosData.split("\n");
        for (int i = 0; i < squarePositions.length; i++) {
            String[] coords = positions[i].split(",");

            float x = Float.valueOf(coords[0]);
            float y = Float.valueOf(coords[1]);

            squarePositions[i] = new k(x, y);
            // noopAt keeps a group at each square and cage position for logPositions.
            noopAt(x, y);
        }

        cagePositions = new k[24];
        String cagePosData = f_2.e.b("positions_data/cage_position").n();
        positions = cagePosData.split("\n");
        for (int i = 0; i < cagePositions.length; i++) {
            String[] coords = positions[i].split(",");

            float x = Float.valueOf(coords[0]);
            float y = Float.valueOf(coords[1]);

            cagePositions[i] = new k(x, y);
            noopAt(x, y);
        }

        spawnPositions = new k[16];
        String spawnPosData = f_2.e.b("positions_data/spawn_position").n();
        positions = spawnPosData.split("\n");
        for (int i = 0; i < spawnPositions.length; i++) {
            String[] coords = positions[i].split(",");

            float x = Float.valueOf(coords[0]);
            float y = Float.valueOf(coords[1]);

            spawnPositions[i] = new k(x, y);
        }

        dicePositions = new Vector2[4];
        String diceData = f_2.e.b("positions_data/dice_position").n();
        positions = diceData.split("\n");
        for (int i = 0; i < dicePositions.length; i++) {
            String[] coords = positions[i].split(",");

            float x = Float.valueOf(coords[0]);
            float y = Float.valueOf(coords[1]);

            dicePositions[i] = new k(x, y);
        }

        avatarPositions = new Vector2[4];
        String avatarPosData = f_2.e.b("positions_data/avatar_position").n();
        positions = avatarPosData.split("\n");
        for (int i = 0; i < avatarPositions.length; i++) {
            String[] coords = positions[i].split(",");

            float x = Float.valueOf(coords[0]);
            float y = Float.valueOf(coords[1]);

            avatarPositions[i] = new k(x, y);
        }
    }

    @Override
    public void a(float delta) {
        super.a(delta);

        //key code 44 logs the piece group positions
        if (f_2.d.c(44)) {
            logPositions();
        }
    }

    private void reset () {

    }

    private void buildLayers () {
        boardGroup = new com.badlogic.gdx.f.a.e();
        boardLayer = new com.badlogic.gdx.f.a.e();
        pathLayer = new com.badlogic.gdx.f.a.e();
        diceLayer = new com.badlogic.gdx.f.a.e();
        overlayLayer = new com.badlogic.gdx.f.a.e();
        avatarLayer = new com.badlogic.gdx.f.a.e();
        pieceLayer = new com.badlogic.gdx.f.a.e();

        b(boardGroup);
        b(avatarLayer);
        b(pieceLayer);
        b(diceLayer);
        b(overlayLayer);

        // boardLayer is nested inside pieceLayer rather than added to this layer directly;
        // pathLayer is added last.
        pieceLayer.b(boardLayer);
        b(pathLayer);

        //Background image
        backgroundImage = new com.badlogic.gdx.f.a.b.d(util.findRegion(Assets.commonAtlas, "START bg"));
        UiHelper.centerActor(backgroundImage);
        boardGroup.b(backgroundImage);

        //Board image
        boardImage = new com.badlogic.gdx.f.a.b.d(util.findRegion(MainMenuScreen.instance.atlas, "board"));
        boardImage.a(0, 0, 1);
        boardLayer.b(boardImage);

        //Create the 16 chest tokens
        chests = new ChestToken[16];
        for (int i = 0; i < chests.length; i++) {
            ChestToken chestView = new ChestToken();
            chests[i] = chestView;
        }

        //Dice at the first position
        dice = new DiceActor();
        // Needs dicePositions, so it must run after loadPositions.
        placeDice(0);
        diceLayer.b(dice);

        //Build the player avatars with names
        createAvatars();
    }

    void createAvatars () {
        avatarImages = new com.badlogic.gdx.f.a.b.d[4];
        nameLabels = new e[4];

        // One avatar per avatarPositions entry. avatarImages keeps only the photo, not the frame.
        for (int i = 0; i < 4; i++) {
            com.badlogic.gdx.f.a.e avatar = new com.badlogic.gdx.f.a.e();
            avatar.a(avatarPositions[i].x, avatarPositions[i].y);

            com.badlogic.gdx.f.a.b.d photo = new com.badlogic.gdx.f.a.b.d(MainMenuScreen.instance.atlas.a("PLAY_avatar1"));
            photo.a(0, 0, 1);

            com.badlogic.gdx.f.a.b.d frame = new com.badlogic.gdx.f.a.b.d(MainMenuScreen.instance.atlas.a("PLAY_avatar2"));
            frame.a(0, 0, 1);

            avatarImages[i] = photo;

            avatar.b(photo);
            avatar.b(frame);
            avatarLayer.b(avatar);

            e nameLabel = LabelFactory.createLabel("name", LabelFactory.font);

            nameLabel.h(0.5f);
            avatar.b(nameLabel);
            // The label sits 15 above the value photo.b(4) returns.
            nameLabel.a(0, photo.b(4) + 15, 2);

            nameLabels[i] = nameLabel;
        }
    }

    void noopAt (float x, float y) {
        com.badlogic.gdx.f.a.e group = new com.badlogic.gdx.f.a.e();
        group.a(x, y);
        pieceGroups[pieceGroupCount++] = group;
    }

    /**
     * Whatever tile.actor holds goes through b() first. An empty list leaves nothing and a single
     * piece lays itself out via updateView. Two or more pieces get a new group at the tile's
     * screen position in pathLayer.
     */
    public void layoutPieces (com.badlogic.gdx.utils.a_2<Pawn> pieces, Tile tile) {
        com.badlogic.gdx.f.a.e prev = tile.actor;
        if (prev != null) prev.b();

        if (pieces.size == 0) return;

        if (pieces.size == 1) {
            Pawn piece = pieces.a(0);
            piece.updateView();

            return;
        }

        com.badlogic.gdx.f.a.e parent = new com.badlogic.gdx.f.a.e();
        tile.actor = parent;
        parent.a(tile.screenPosition().x, tile.screenPosition().y);
        pathLayer.b(parent);

        layoutGroup(pieces, parent);
    }

    void layoutGroup (com.badlogic.gdx.utils.a_2<Pawn> pieces, com.badlogic.gdx.f.a.e parent) {
        h table = new h();
        table.R();
        table.a(0, 0, 1);
        parent.b(table);

        // columns = ceil(sqrt(n)), so 2 to 4 pieces use 2 columns and 5 to 9 use 3. Cells shrink
        // to match: with 3 columns each cell is 49/3 ≈ 16.3 by 65/3 ≈ 21.7.
        int columns = (int)Math.ceil(Math.sqrt(pieces.size));
        float w = ChestToken.cellWidth * 1.0f / columns;
        float h = ChestToken.cellHeight * 1.0f / columns;

        h cols = addRow(w, h, table);
        int col = 0;

        for (int i = 0; i < pieces.size; i++) {
            Pawn piece = pieces.a(i);

            // A new row starts after every `columns` pieces, so 5 pieces fill rows of 3 and 2.
            if (col == columns) {
                table.P();
                cols = addRow(w, h, table);
                col = 0;
            }

            cols.d(piece.view);
            col++;
        }
    }

    h addRow (float cellWidth, float cellHeight, h table) {
        h row = new h();
        row.Q().c().a(cellWidth).b(cellHeight);

        table.d(row).d(-15);

        return row;
    }

    /**
     * pos indexes dicePositions and must be 0 to 3. Each call hands dice another diceListener.
     */
    public void placeDice (int pos) {
        Vector2 place = dicePositions[pos];

        showDiceArea(pos);

        dice.a(place.x, place.y);
        dice.a(diceListener());
    }

    ActionFactory diceListener () {
        return ActionFactory.create(new ActionFactory.ActionCallback() {
            @Override
            public boolean act(float delta, com.badlogic.gdx.f.a.b_2 actor) {
                // Returns true on every path. The hand appears only while PLAYING on a human turn,
                // 20 above dice.b(2).
                if (GameController.instance.phase != GameController.Phase.PLAYING) return true;

                if (GameController.instance.isHumanTurn()) {
                    EffectsLayer.instance.showHand(new k(dice.a(1), dice.b(2) + 20));
                }

                return true;
            }
        });
    }

    void showDiceArea (int pos) {
        if (diceArea != null) diceArea.b();

        diceArea = new com.badlogic.gdx.f.a.b.d(MainMenuScreen.instance.atlas.a("PLAY_dice area"));
        Vector2 position = dicePositions[pos];
        diceArea.a(position.x, position.y, 1);
        diceLayer.b(diceArea);

        diceArea.y();
    }

    void logPositions () {
        for (int i = 0; i < pieceGroups.length; i++) {
            com.badlogic.gdx.f.a.e actor = pieceGroups[i];
            util.log(actor.k() + "," + actor.l());
        }
    }
}
