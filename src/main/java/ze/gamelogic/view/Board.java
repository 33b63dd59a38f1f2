/*
 * The play-area layer, kept in `instance`, which loads screen coordinates from text files and
 * builds the board's visuals. The constructor order matters: loadPositions fills dicePositions and
 * avatarPositions before buildLayers, whose placeDice and createAvatars read them. buildLayers
 * stacks the child groups in a fixed draw order and creates 16 chest tokens, the dice and four
 * avatars. layoutPieces arranges pawns that share a tile into a small grid, and placeDice moves
 * the dice and its area to a seat and queues the hand prompt.
 */
package ze.gamelogic.view;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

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

public class Board extends GameLayer {
    /**
     * Set in the constructor; ChestToken.updateStacking reads instance.chests.
     */
    public static Board instance;

    /**
     * The array sizes fix the counts read from each file: 52 squares, 24 cages, 16 spawns, and 4
     * each for dice and avatars. A file with fewer lines throws ArrayIndexOutOfBoundsException,
     * and bad number text throws NumberFormatException.
     */
    public Vector2[] squarePositions;
    public Vector2[] cagePositions;
    public Vector2[] spawnPositions;
    public Vector2[] dicePositions;
    public Vector2[] avatarPositions;

    /**
     * The capacity is 76, that is 52 squares plus 24 cages; pieceGroupCount is the next free slot.
     */
    Group[] pieceGroups;
    int pieceGroupCount;
    Image diceArea;
    public Image[] avatarImages;
    public Label[] nameLabels;

    Group boardGroup;
    Group boardLayer;
    Group overlayLayer;
    Group diceLayer;
    public Group pieceLayer;
    public Group avatarLayer;
    public Group pathLayer;

    Image backgroundImage;
    Image boardImage;
    public DiceActor dice;

    public ChestToken[] chests;

    public Board (Group parentLayer) {
        instance = this;

        // Attached to the parent before any children are built.
        parentLayer.addActor(this);

        reset();
        loadPositions();
        buildLayers();
    }

    private void loadPositions () {
        // Filled with squares first and then cages, so pieceGroups[52] is the first cage.
        pieceGroups = new Group[52 + 24];
        squarePositions = new Vector2[52];
        String squarePosData = Gdx.files.internal("positions_data/square_position").readString();
        String[] positions = squarePosData.split("\n");
        for (int i = 0; i < squarePositions.length; i++) {
            String[] coords = positions[i].split(",");

            // Each line is "x,y" and extra fields are ignored; for example "120.5,340" gives
            // (120.5, 340).
            float x = Float.valueOf(coords[0]);
            float y = Float.valueOf(coords[1]);

            squarePositions[i] = new Vector2(x, y);
            // addPieceGroup keeps a group at each square and cage position for logPositions.
            addPieceGroup(x, y);
        }

        cagePositions = new Vector2[24];
        String cagePosData = Gdx.files.internal("positions_data/cage_position").readString();
        positions = cagePosData.split("\n");
        for (int i = 0; i < cagePositions.length; i++) {
            String[] coords = positions[i].split(",");

            float x = Float.valueOf(coords[0]);
            float y = Float.valueOf(coords[1]);

            cagePositions[i] = new Vector2(x, y);
            addPieceGroup(x, y);
        }

        // Spawn, dice and avatar positions get no piece groups.
        spawnPositions = new Vector2[16];
        String spawnPosData = Gdx.files.internal("positions_data/spawn_position").readString();
        positions = spawnPosData.split("\n");
        for (int i = 0; i < spawnPositions.length; i++) {
            String[] coords = positions[i].split(",");

            float x = Float.valueOf(coords[0]);
            float y = Float.valueOf(coords[1]);

            spawnPositions[i] = new Vector2(x, y);
        }

        dicePositions = new Vector2[4];
        String diceData = Gdx.files.internal("positions_data/dice_position").readString();
        positions = diceData.split("\n");
        for (int i = 0; i < dicePositions.length; i++) {
            String[] coords = positions[i].split(",");

            float x = Float.valueOf(coords[0]);
            float y = Float.valueOf(coords[1]);

            dicePositions[i] = new Vector2(x, y);
        }

        avatarPositions = new Vector2[4];
        String avatarPosData = Gdx.files.internal("positions_data/avatar_position").readString();
        positions = avatarPosData.split("\n");
        for (int i = 0; i < avatarPositions.length; i++) {
            String[] coords = positions[i].split(",");

            float x = Float.valueOf(coords[0]);
            float y = Float.valueOf(coords[1]);

            avatarPositions[i] = new Vector2(x, y);
        }
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        //key P logs the piece group positions
        if (Gdx.input.isKeyPressed(Input.Keys.P)) {
            logPositions();
        }
    }

    private void reset () {

    }

    private void buildLayers () {
        boardGroup = new Group();
        boardLayer = new Group();
        pathLayer = new Group();
        diceLayer = new Group();
        overlayLayer = new Group();
        avatarLayer = new Group();
        pieceLayer = new Group();

        // The order of addActor sets the draw order: background, avatars, pieces, dice, overlay,
        // then the path layer added below.
        addActor(boardGroup);
        addActor(avatarLayer);
        addActor(pieceLayer);
        addActor(diceLayer);
        addActor(overlayLayer);

        // The board image lives inside pieceLayer as its first child.
        pieceLayer.addActor(boardLayer);
        // Added last, so pawns grouped by layoutPieces draw above everything else in the board.
        addActor(pathLayer);

        //Background image
        backgroundImage = new Image(util.findRegion(Assets.commonAtlas, "START bg"));
        UiHelper.centerActor(backgroundImage);
        boardGroup.addActor(backgroundImage);

        //Board image
        boardImage = new Image(util.findRegion(MainMenuScreen.instance.atlas, "board"));
        boardImage.setPosition(0, 0, Align.center);
        boardLayer.addActor(boardImage);

        //Create the 16 chest tokens
        chests = new ChestToken[16];
        for (int i = 0; i < chests.length; i++) {
            chests[i] = new ChestToken();
        }

        //Dice at the first position
        dice = new DiceActor();
        // The dice must exist before placeDice, which positions it and adds an action to it.
        placeDice(0);
        diceLayer.addActor(dice);

        //Build the player avatars with names
        createAvatars();
    }

    void createAvatars () {
        avatarImages = new Image[4];
        nameLabels = new Label[4];

        for (int i = 0; i < 4; i++) {
            Group avatar = new Group();
            // Photo and frame are both centered on the avatar group's origin at the seat position.
            avatar.setPosition(avatarPositions[i].x, avatarPositions[i].y);

            Image photo = new Image(MainMenuScreen.instance.atlas.findRegion("PLAY_avatar1"));
            photo.setPosition(0, 0, Align.center);

            Image frame = new Image(MainMenuScreen.instance.atlas.findRegion("PLAY_avatar2"));
            frame.setPosition(0, 0, Align.center);

            // The photo, not the frame, is kept, so callers can change the picture.
            avatarImages[i] = photo;

            avatar.addActor(photo);
            avatar.addActor(frame);
            avatarLayer.addActor(avatar);

            Label nameLabel = LabelFactory.createLabel("name", LabelFactory.font);

            nameLabel.setFontScale(0.5f);
            avatar.addActor(nameLabel);
            // The label sits 15 above the photo's bottom edge.
            nameLabel.setPosition(0, photo.getY(Align.bottom) + 15, Align.top);

            nameLabels[i] = nameLabel;
        }
    }

    void addPieceGroup (float x, float y) {
        Group group = new Group();
        group.setPosition(x, y);
        // There is no bounds check, so a 77th call throws ArrayIndexOutOfBoundsException.
        pieceGroups[pieceGroupCount++] = group;
    }

    /**
     * Whatever tile.actor holds is removed first. An empty list leaves nothing and a single
     * piece lays itself out via updateView. Two or more pieces get a new group at the tile's
     * screen position in pathLayer.
     */
    public void layoutPieces (Array<Pawn> pieces, Tile tile) {
        Group prev = tile.actor;
        if (prev != null) prev.remove();

        if (pieces.size == 0) return;

        if (pieces.size == 1) {
            Pawn piece = pieces.get(0);
            piece.updateView();

            return;
        }

        // The new group is kept in tile.actor so that the next layout of this tile can remove it.
        Group parent = new Group();
        tile.actor = parent;
        parent.setPosition(tile.screenPosition().x, tile.screenPosition().y);
        pathLayer.addActor(parent);

        layoutGroup(pieces, parent);
    }

    void layoutGroup (Array<Pawn> pieces, Group parent) {
        Table table = new Table();
        table.center();
        table.setPosition(0, 0, Align.center);
        parent.addActor(table);

        // columns = ceil(sqrt(n)): 2 or 4 pawns give 2 columns and 5 give 3, with cells of about
        // 16.3 by 21.7 at 3 columns.
        int columns = (int)Math.ceil(Math.sqrt(pieces.size));
        float w = ChestToken.cellWidth * 1.0f / columns;
        float h = ChestToken.cellHeight * 1.0f / columns;

        Table cols = addRow(w, h, table);
        int col = 0;

        for (int i = 0; i < pieces.size; i++) {
            Pawn piece = pieces.get(i);

            // The row break is checked before adding, so a row starts only when a pawn needs it.
            if (col == columns) {
                table.row();
                cols = addRow(w, h, table);
                col = 0;
            }

            // Adding the view to the table takes it out of any earlier parent.
            cols.add(piece.view);
            col++;
        }
    }

    Table addRow (float cellWidth, float cellHeight, Table table) {
        Table row = new Table();
        row.defaults().center().width(cellWidth).height(cellHeight);

        // The negative padding of -15 pulls the rows into each other so that the tokens overlap.
        table.add(row).pad(-15);

        return row;
    }

    /**
     * pos indexes dicePositions and must be 0 to 3. Each call hands dice another showHandAction.
     */
    public void placeDice (int pos) {
        Vector2 place = dicePositions[pos];

        showDiceArea(pos);

        dice.setPosition(place.x, place.y);
        // The action returns true, so it finishes after a single act of the dice.
        dice.addAction(showHandAction());
    }

    ActionFactory showHandAction () {
        return ActionFactory.create(new ActionFactory.ActionCallback() {
            @Override
            public boolean act(float delta, Actor actor) {
                // Returns true on every path. The hand appears only while PLAYING on a human turn,
                // 20 above the dice's top edge.
                if (GameController.instance.phase != GameController.Phase.PLAYING) return true;

                if (GameController.instance.isHumanTurn()) {
                    EffectsLayer.instance.showHand(new Vector2(dice.getX(Align.center), dice.getY(Align.top) + 20));
                }

                return true;
            }
        });
    }

    void showDiceArea (int pos) {
        if (diceArea != null) diceArea.remove();

        diceArea = new Image(MainMenuScreen.instance.atlas.findRegion("PLAY_dice area"));
        Vector2 position = dicePositions[pos];
        diceArea.setPosition(position.x, position.y, Align.center);
        diceLayer.addActor(diceArea);

        // toBack keeps the area behind the dice within diceLayer.
        diceArea.toBack();
    }

    void logPositions () {
        for (int i = 0; i < pieceGroups.length; i++) {
            Group actor = pieceGroups[i];
            // Logs in the same "x,y" form the position files use; every slot is filled by then,
            // since all 76 groups are added in loadPositions.
            util.log(actor.getX() + "," + actor.getY());
        }
    }
}
