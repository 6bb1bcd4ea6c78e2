/*
 * Draws a captured string as composable text, with kind choosing the style. Every branch first
 * checks whether it may skip, then reads any theme values through the composer and passes the text
 * and style to D3_2.b.
 */
package app.checkout.ui;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.Composer;
import L.D3_2;
import app.theme2.ExtendedColorsLookup;

public final class TextStyleContent implements kotlin.jvm.functions.Function2 {
	/**
	 * Only picks the style branch; the text itself is never changed.
	 */
	public final int kind;
	public final String text;

	public TextStyleContent(String text, int kind) {
		this.kind = kind;
		this.text = text;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		// Kinds 0 and 2 draw with default style and color, and kind 1 uses the medium body style.
		// All other kinds use the small body style with the secondary text color.
		switch (this.kind) {
			case 0:
				Composer composer = (Composer) obj;
				// Skipping needs both the low two bits equal to 2 and a skipping composer; flags 6
				// (binary 110) can skip, while flags 7 has low bits 3 and always draws.
				if ((((Number) obj2).intValue() & 3) == 2) {
					if (composer.getSkipping()) {
						composer.skipToGroupEnd();
						return kotlin.Unit.INSTANCE;
					}
				}
				D3_2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
				return kotlin.Unit.INSTANCE;
			case 1:
				Composer composer2 = (Composer) obj;
				if ((((Number) obj2).intValue() & 3) == 2) {
					if (composer2.getSkipping()) {
						composer2.skipToGroupEnd();
						return kotlin.Unit.INSTANCE;
					}
				}
				// Typography is read from the composition local on each run, so a different theme
				// higher up gives a different body style.
				TextStyle textStyle = ((Typography) composer2.consume(TypographyKt.getLocalTypography())).getBodyMedium();
				D3_2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer2, 0, 0, 65534);
				return kotlin.Unit.INSTANCE;
			case 2:
				Composer composer3 = (Composer) obj;
				if ((((Number) obj2).intValue() & 3) == 2) {
					if (composer3.getSkipping()) {
						composer3.skipToGroupEnd();
						return kotlin.Unit.INSTANCE;
					}
				}
				D3_2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131070);
				return kotlin.Unit.INSTANCE;
			default:
				Composer composer4 = (Composer) obj;
				if ((((Number) obj2).intValue() & 3) == 2) {
					if (composer4.getSkipping()) {
						composer4.skipToGroupEnd();
						return kotlin.Unit.INSTANCE;
					}
				}
				TextStyle bodyStyle = ((Typography) composer4.consume(TypographyKt.getLocalTypography())).getBodySmall();
				// secondaryText comes from the extended color set that ExtendedColorsLookup reads
				// through the composer, not from the Material color scheme.
				long color = ExtendedColorsLookup.getExtendedColors(composer4).secondaryText;
				D3_2.b(this.text, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer4, 0, 0, 65530);
				return kotlin.Unit.INSTANCE;
		}
	}
}
