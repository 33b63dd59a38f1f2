/*
 * Builds scene2d labels: centred white ones in a given font, or tinted, scaled and untouchable
 * ones in the shared font.
 */
package ze.gamelogic.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import ze.engine.core.Resources;

public class LabelFactory {
	public static BitmapFont font;
	
	public static void loadFont() {
		font = Resources.getFont("font_white.fnt"); 
	}
	
	public static Label createLabel(String text, BitmapFont font) {
		Label label = new Label(text, new Label.LabelStyle(font, Color.WHITE));
		label.setAlignment(Align.center);
		
		return label;
	}
	
	public static Label createDisabledLabel(String text, Color tint, float scale) {
		// Uses the static font, so loadFont() must have run first.
		Label label = new Label(text, new Label.LabelStyle(font, tint));
		label.setFontScale(scale);
		// The label ignores touches.
		label.setTouchable(Touchable.disabled);
		
		return label;
	}
}
