/*
 * When invoked, clears focus through the captured FocusManager with force set to false and returns
 * Unit; kind picks a branch, but all three branches do the same.
 */
package app.checkout.ui;

import androidx.compose.ui.focus.FocusManager;

public final class DispatchAction implements kotlin.jvm.functions.Function0 {
	public final int kind;
	public final FocusManager callback;

	public DispatchAction(FocusManager callback, int kind) {
		this.kind = kind;
		this.callback = callback;
	}

	@Override
	public final Object invoke() {
		switch (this.kind) {
			case 0:
				this.callback.clearFocus(false);
				return kotlin.Unit.INSTANCE;
			case 1:
				this.callback.clearFocus(false);
				return kotlin.Unit.INSTANCE;
			default:
				this.callback.clearFocus(false);
				return kotlin.Unit.INSTANCE;
		}
	}
}
