/*
 * Two composable content lambdas share one class, and kind chooses which one runs: kind 0 passes
 * UiHelpers.getCloseIcon() to L.Q0_2.a, and any other kind emits nothing. Each invoke takes the
 * Composer and an int flag word and returns Unit.
 */
package app.checkout.ui;

import androidx.compose.runtime.Composer;
import app.ui.progress.UiHelpers;

public final class ComposableBlock implements kotlin.jvm.functions.Function2 {
	/**
	 * Shared instances; ComposableSingletons wraps primary (kind 0) and SecondaryComposable wraps
	 * secondary (kind 1).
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
				Composer composer = (Composer) obj;
				// When the low two bits of the flag word equal 2 and the composer reports it may
				// skip, the group is closed with skipToGroupEnd and nothing is drawn.
				if ((((Number) obj2).intValue() & 3) == 2) {
					if (composer.getSkipping()) {
						composer.skipToGroupEnd();
						return kotlin.Unit.INSTANCE;
					}
				}
				L.Q0_2.a(UiHelpers.getCloseIcon(), null, null, 0L, composer, 48, 12);
				return kotlin.Unit.INSTANCE;
			// Kind 1 has no content, so only the skip check runs.
			default:
				Composer composer2 = (Composer) obj;
				if ((((Number) obj2).intValue() & 3) == 2) {
					if (composer2.getSkipping()) {
						composer2.skipToGroupEnd();
						return kotlin.Unit.INSTANCE;
					}
				}
				return kotlin.Unit.INSTANCE;
		}
	}
}
