package app.checkout.ui;

import L.D3_2;
import L.G3_2;
import L.H3_2;

public final class LabelTextContent implements kotlin.jvm.functions.Function2 {
	public final int textResId;

	public LabelTextContent(int textResId) {
		this.textResId = textResId;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		N.s_2 skippableComposer;
		N.n_2 composer = (N.n_2) obj;
		// The body is skipped when the low two flag bits equal 2 and B() reports true.
		if ((((Number) obj2).intValue() & 3) == 2 && (skippableComposer = (N.s_2) composer).B()) {
			skippableComposer.P();
		} else {
			// The text always comes from the resource id. Color and style are read through the
			// composer on every call.
			String text = J6.m0_2.D(composer, this.textResId);
			long color = ((L.j0_2) ((N.s_2) composer).m(L.l0_2.a)).w;
			C0.y_2 textStyle = ((G3_2) ((N.s_2) composer).m(H3_2.a)).l;
			D3_2.b(text, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65530);
		}
		return kotlin.Unit.INSTANCE;
	}
}
