package ze.gamelogic.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import ze.engine.core.Resources;

public class LabelFactory {
	public static BitmapFont font;
	
	/**
	 * Must run before createDisabledLabel, which reads the shared font field; until then that
	 * field is null.
	 */
	public static void loadFont() {
		font = Resources.getFont("font_white.fnt"); 
	}
	
	/**
	 * Uses the font passed in, not the shared field.
	 */
	public static com.badlogic.gdx.f.a.b.e createLabel(String text, BitmapFont font) {
		com.badlogic.gdx.f.a.b.e label = new com.badlogic.gdx.f.a.b.e(text, new Label.LabelStyle(font, Color.WHITE));
		label.e(1);
		
		return label;
	}
	
	public static com.badlogic.gdx.f.a.b.e createDisabledLabel(String text, Color tint, float scale) {
		com.badlogic.gdx.f.a.b.e label = new com.badlogic.gdx.f.a.b.e(text, new Label.LabelStyle(font, tint));
		label.h(scale);
		label.setTouchable(Touchable.disabled);
		
		return label;
	}
}
