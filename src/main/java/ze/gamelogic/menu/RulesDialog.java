/*
 * Builds a popup that shows the game's rules as wrapped text in a scrollable area inside a box
 * image, with a close button near the box's top-right corner. The constructor lays everything out
 * once on the panel inherited from PopupScreen. Every position is computed from the box, which is
 * centred on the panel origin. Showing plays an entry transition after the base show. Closing
 * unpauses the board and plays an exit transition, and the base hide runs only once that
 * transition reports it is done.
 */
package ze.gamelogic.menu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import ze.engine.ui.ButtonFactory;
import ze.gamelogic.view.Board;
import ze.gamelogic.ui.LabelFactory;
import ze.gamelogic.util.Transitions;
import ze.gamelogic.util.util;

public class RulesDialog extends PopupScreen{



    public RulesDialog(Group parent){
        super(parent);
        buildLayout();
    }

    private void buildLayout(){
        // Reading Assets.commonAtlas initialises Assets, which loads the atlas before the region
        // lookup.
        Image box = new Image(util.findRegion(Assets.commonAtlas, "box"));
        panel.addActor(box);
        // Align.center puts the box's centre on the panel origin, and everything else is placed
        // relative to the box.
        box.setPosition(0,0, Align.center);


        Label title=   LabelFactory.createLabel("RULES", LabelFactory.font );
        title.setFontScale(1.5f);
        this.panel.addActor(title);
        // getY(Align.top) is the box's top edge, so the title's centre sits 80 below it.
        title.setPosition(0,box.getY(Align.top)-80, Align.center);

        Table content = new Table();
        ScrollPane scroll = new ScrollPane(content);
        // The scroll area is 80% of the box's width and 70% of its height, so a 600×800 box gives
        // a 480×560 viewport.
        scroll.setSize(box.getWidth() * 0.8f, box.getHeight() * 0.7f);
        // Sizing the table to the viewport gives the body label a width to wrap against before any
        // layout pass.
        content.setSize(scroll.getWidth(), scroll.getHeight());
        panel.addActor(scroll);
        // Centred 30 below the panel origin, the scroll area sits lower in the box and clears the
        // title.
        scroll.setPosition(0, -30, Align.center);


        // One long rules string in which each \n starts a new paragraph; the closing blank line
        // leaves space after the last paragraph when scrolled to the bottom.
        Label body = LabelFactory.createLabel( "Mỗi người sẽ có số quân cờ cùng màu bằng với đối phương (mỗi bên có thể có từ 1 đến 4 quân cờ; áp dụng cả trường hợp người chơi không đủ bốn người) và chọn phần ô vuông cùng màu với quân cờ của mình làm nơi bắt đầu đi. \n" +
                "- Tung xúc xắc: đến lượt ai thì người đó tung. Ai tung được kết quả là \"nhất\" (một) hoặc \"lục\" (sáu) khi chơi 1 xúc xắc; \"nhất\" (một) và \"lục\" (sáu), cặp nhất (một), cặp nhị (hai), cặp tam (ba), cặp tứ (bốn), cặp ngũ (năm), cặp lục (sáu) khi chơi 2 xúc xắc thì được đi thêm lượt nữa cho đến khi ngoài kết quả trên.\n" +
                "•\t- Ra quân: là quyền đưa ra một quân cờ để tham gia di chuyển trên bàn cờ. Để có được quyền này thì kết quả của việc tung xúc xắc phải là 1 trong các kết quả có thể đi tiếp ở trên mới được ra một quân và quân này phải đứng ngay vị trí bắt đầu.\n" +
                "•\t- Di chuyển: một khi trên bàn cờ đã có ít nhất một quân cờ của mình được tham gia di chuyển thì ta có thể căn cứ vào kết quả của việc tung xúc xắc để di chuyển nó. Kết quả bao nhiêu thì đó là số bước phải di chuyển (không di chuyển nhiều hay ít hơn kết quả). Trong khi di chuyển có một số tình huống xảy ra:\n" +
                "•\t- Bị cản: một quân cờ bị cản tức là có một quân cờ khác (của mình hoặc của đối phương) đứng trước nó mà khoảng cách bước đi giữa hai quân nhỏ hơn kết quả việc tung xúc xắc của mình. Trường hợp này không được vượt qua mặt quân cờ đứng trước hoặc di chuyển ngược lại mà phải chọn quân khác để đi. Nếu không có quân nào có thể di chuyển hợp lệ thì xem như mất lượt (bị tịt).\n" +
                "•\t- Đá: tức là làm cho quân cờ đối phương (đứng trước quân cờ mình) bị mất quyền tham gia di chuyển trên bàn cờ. Chỉ xảy ra khi khoảng cách giữa hai quân đúng bằng kết quả lượt tung xúc xắc của mình, khi ấy, quân mình đến thế chỗ cho quân đối phương (không áp dụng để đá quân cờ của mình). Người chơi có thể đá hoặc đi quân khác nếu có thể. Trường hợp quân mình đứng ngay sát quân đối phương gọi là sát nút.\n" +
                "•\t- Về cửa chuồng: Khi quân cờ của mình di chuyển được một vòng (chỉ một vòng mà thôi) quanh bàn cờ thì về đến cửa chuồng của mình. Về đến cửa chuồng vẫn có thể bị đối phương đá. Chỉ khi lên chuồng thì mới có thể loại trừ được điều này.\n" +
                "•\t- Vào chuồng: Khi quân của mình đang đứng trước cửa chuồng (không nhất thiết vào từ cửa khi chơi 2 xúc xắc) và đang trên lượt đi của mình, người chơi có thể chọn lựa:\n" +
                "•\t- Vào chuồng theo kết quả của việc tung xúc xắc. Lúc này, ta phải xếp quân tiến từng ô một kế tiếp ô ta đã đưa quân vào (ví dụ: vào ô số 2 nếu kết quả tung là \"hai\", sau đó phải tiến đến ô số 3 rồi đến số 4, 5, 6) mà không quên di chuyển các quân còn lại để tiếp tục về chuồng. Trường hợp mình tung số thấp hơn vị trí mình đứng ở chuồng thì không được đi quân có vị trí đó.\n" +
                "•\t- Phân thắng bại: Ai có đủ bốn quân cờ đã vào chuồng và xếp vào đúng bốn ô đầu là 6, 5, 4 và 3 đầu tiên là người chiến thắng.\n\n", LabelFactory.font );
        body.setColor(Color.BLACK);
        // Left alignment, so the wrapped rules read flush left.
        body.setAlignment(Align.left);
        body.setFontScale(0.75f);
        // Wrapping plus a fixed width makes the label grow in height instead of width, which is
        // what lets the pane scroll vertically.
        body.setWrap(true);

        body.setWidth(content.getWidth());

        // fill().expand() lets the cell take all of the table's room, so the body spans the full
        // viewport width.
        content.add(body).fill().expand();

        Button closeButton = ButtonFactory.create(util.findRegion(Assets.commonAtlas, "box_close"));
        // The button's centre sits 30 left of and 60 below the box's top-right corner.
        closeButton.setPosition(box.getX(Align.topRight) - 30,
                  box.getY(Align.topRight) - 60, Align.center);
        panel.addActor(closeButton);
        // Clicking the close button resumes the board and then plays the closing transition.
        closeButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                closeDialog();

            }
        });




    }


    /**
     * Clears the board's paused flag before hiding, so play resumes while the closing transition
     * runs.
     */
    private void closeDialog() {

        Board.instance.setPaused(false);
        hide();
    }

    @Override
    public void show() {
        super.show();
        // The entry transition starts only after the base show and animates panel, the group that
        // holds every actor the dialog adds.
        Transitions.show(panel);
    }
    @Override
    public void hide() {
        // The dialog is only removed once the closing animation has finished
        Transitions.hide(panel, new Transitions.Callback() {
            @Override
            public void onDone() {
                // The qualified super call reaches PopupScreen's hide; a plain hide() here would
                // run this override again and start another closing transition.
                RulesDialog.super.hide();
            }
        });
    }

}
