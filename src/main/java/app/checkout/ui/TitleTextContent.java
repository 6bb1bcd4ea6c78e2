package app.checkout.ui;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import L.D3_2;
import app.theme2.ExtendedColorsLookup;

public final class TitleTextContent implements kotlin.jvm.functions.Function2 {
	public final boolean isPlaceholder;
	public final String titleText;

	public TitleTextContent(boolean isPlaceholder, String titleText) {
		this.isPlaceholder = isPlaceholder;
		this.titleText = titleText;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		Composer composer = (Composer) obj;
		// The body is skipped when the low two flag bits equal 2 and the composer is skipping.
		if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
			composer.skipToGroupEnd();
		} else {
			Composer composerImpl = (Composer) composer;
			composerImpl.startReplaceableGroup(-985664327);
			String text;
			// Placeholder mode shows the string resource, and titleText is ignored.
			if (this.isPlaceholder) {
				text = StringResources_androidKt.stringResource(R.string.title_loading_placeholder, composer, 0);
			} else {
				if (this.isPlaceholder) {
					throw new kotlin.NoWhenBranchMatchedException();
				}
				text = this.titleText;
			}
			composerImpl.endReplaceableGroup();
			// A null title draws nothing, but the group above is still closed.
			if (text != null) {
				TextStyle textStyle = ((Typography) composerImpl.consume(TypographyKt.getLocalTypography())).getBodySmall();
				long color;
				// The color follows the same flag. Each group started here is closed after
				// the branch.
				if (this.isPlaceholder) {
					composerImpl.startReplaceableGroup(188478334);
					color = ExtendedColorsLookup.getExtendedColors(composerImpl).placeholder;
				} else {
					composerImpl.startReplaceableGroup(188479196);
					color = L.j0_2.w(composerImpl.consume(ColorSchemeKt.getLocalColorScheme()));
				}
				composerImpl.endReplaceableGroup();
				D3_2.b(text, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65530);
			}
		}
		return kotlin.Unit.INSTANCE;
	}
}
