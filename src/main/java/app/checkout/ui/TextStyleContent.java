package app.checkout.ui;

import L.D3_2;
import L.G3_2;
import L.H3_2;
import app.theme2.ExtendedColorsLookup;

public final class TextStyleContent implements kotlin.jvm.functions.Function2 {
	public final int kind;
	public final String text;

	public TextStyleContent(String text, int kind) {
		this.kind = kind;
		this.text = text;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		// Kinds 0 and 2 draw with default style and color, and kind 1 uses style k. All other
		// kinds use style l with the secondary text color.
		switch (this.kind) {
			case 0:
				N.n_2 composer = (N.n_2) obj;
				// The skip check returns unit before anything is drawn.
				if ((((Number) obj2).intValue() & 3) == 2) {
					N.s_2 composerImpl = (N.s_2) composer;
					if (composerImpl.B()) {
						composerImpl.P();
						return kotlin.Unit.INSTANCE;
					}
				}
				// The last argument changes between branches together with which style or color is
				// passed.
				D3_2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
				return kotlin.Unit.INSTANCE;
			case 1:
				N.n_2 composer2 = (N.n_2) obj;
				if ((((Number) obj2).intValue() & 3) == 2) {
					N.s_2 composerImpl2 = (N.s_2) composer2;
					if (composerImpl2.B()) {
						composerImpl2.P();
						return kotlin.Unit.INSTANCE;
					}
				}
				C0.y_2 textStyle = ((G3_2) ((N.s_2) composer2).m(H3_2.a)).k;
				D3_2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer2, 0, 0, 65534);
				return kotlin.Unit.INSTANCE;
			case 2:
				N.n_2 composer3 = (N.n_2) obj;
				if ((((Number) obj2).intValue() & 3) == 2) {
					N.s_2 composerImpl3 = (N.s_2) composer3;
					if (composerImpl3.B()) {
						composerImpl3.P();
						return kotlin.Unit.INSTANCE;
					}
				}
				D3_2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131070);
				return kotlin.Unit.INSTANCE;
			default:
				N.n_2 composer4 = (N.n_2) obj;
				if ((((Number) obj2).intValue() & 3) == 2) {
					N.s_2 composerImpl4 = (N.s_2) composer4;
					if (composerImpl4.B()) {
						composerImpl4.P();
						return kotlin.Unit.INSTANCE;
					}
				}
				C0.y_2 bodyStyle = ((G3_2) ((N.s_2) composer4).m(H3_2.a)).l;
				long color = ExtendedColorsLookup.getExtendedColors(composer4).secondaryText;
				D3_2.b(this.text, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer4, 0, 0, 65530);
				return kotlin.Unit.INSTANCE;
		}
	}
}
