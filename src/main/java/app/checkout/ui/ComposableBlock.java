package app.checkout.ui;

import app.ui.progress.UiHelpers;

public final class ComposableBlock implements kotlin.jvm.functions.Function2 {
	/**
	 * Shared instances: primary draws the close icon, and secondary draws nothing.
	 */
	public static final ComposableBlock primary = new ComposableBlock(0);
	public static final ComposableBlock secondary = new ComposableBlock(1);
	public final int kind;

	public ComposableBlock(int kind) {
		this.kind = kind;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		switch (this.kind) {
			case 0:
				N.n_2 composer = (N.n_2) obj;
				if ((((Number) obj2).intValue() & 3) == 2) {
					N.s_2 composerImpl = (N.s_2) composer;
					if (composerImpl.B()) {
						composerImpl.P();
						return kotlin.Unit.INSTANCE;
					}
				}
				L.Q0_2.a(UiHelpers.getCloseIcon(), null, null, 0L, composer, 48, 12);
				return kotlin.Unit.INSTANCE;
			default:
				N.n_2 composer2 = (N.n_2) obj;
				// Kind 1 returns unit whether or not the skip happens.
				if ((((Number) obj2).intValue() & 3) == 2) {
					N.s_2 composerImpl2 = (N.s_2) composer2;
					if (composerImpl2.B()) {
						composerImpl2.P();
						return kotlin.Unit.INSTANCE;
					}
				}
				return kotlin.Unit.INSTANCE;
		}
	}
}
