/*
 * Draws one string resource as small body text in a color derived from the current color scheme.
 * The resource id is fixed at construction, while the text, color and style are read through the
 * composer on each run, so theme or locale changes are picked up on recomposition.
 */
package app.checkout.ui;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import L.D3_2;

public final class LabelTextContent implements kotlin.jvm.functions.Function2 {
	/**
	 * An Android string resource id, resolved again in every composition that is not skipped.
	 */
	public final int textResId;

	public LabelTextContent(int textResId) {
		this.textResId = textResId;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		Composer composer = (Composer) obj;
		// The body is skipped when the low two flag bits equal 2 and the composer is skipping.
		if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
			composer.skipToGroupEnd();
		} else {
			String text = StringResources_androidKt.stringResource(this.textResId, composer, 0);
			long color = L.j0_2.w(composer.consume(ColorSchemeKt.getLocalColorScheme()));
			TextStyle textStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodySmall();
			D3_2.b(text, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65530);
		}
		return kotlin.Unit.INSTANCE;
	}
}
