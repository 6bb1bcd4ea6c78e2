/*
 * Holds two captured objects, target and payload, and kind picks the action run on them. It can
 * clear focus and dismiss the sheet, pass a page or select item to a callback, or submit the
 * offers code held in state. It can also drive a reader over a connection, or pass a start page
 * item id to a callback.
 */
package app.checkout.ui;

import androidx.compose.ui.focus.FocusManager;
import androidx.compose.runtime.State;
import app.pages.ui.PageItem;
import java.io.IOException;
import offers.OffersUiState;
import offers.OffersViewModel;
import selection.SelectItem;
import startpage.StartPageItem;

public final class MultiActionRunnable implements kotlin.jvm.functions.Function0 {
	public final int kind;
	public final Object target;
	public final Object payload;

	public MultiActionRunnable(int kind, Object target, Object payload) {
		this.kind = kind;
		this.target = target;
		this.payload = payload;
	}

	/**
	 * Fixes kind 4 and stores connection as payload and reader as target, the reverse of their
	 * parameter order.
	 */
	public MultiActionRunnable(V9.p_2 connection, V9.t_2 reader) {
		this.kind = 4;
		this.payload = connection;
		this.target = reader;
	}

	@Override
	public final Object invoke() {
		// Casts happen inside each branch, so a kind paired with the wrong objects fails with
		// ClassCastException only when invoked.
		Object obj = this.target;
		Object obj2 = this.payload;
		switch (this.kind) {
			case 0:
				((FocusManager) obj).clearFocus(false);
				((SheetViewModel) obj2).dismiss();
				return kotlin.Unit.INSTANCE;
			case 1:
				((kotlin.jvm.functions.Function1) obj).invoke((PageItem) obj2);
				return kotlin.Unit.INSTANCE;
			case 2:
				((kotlin.jvm.functions.Function1) obj).invoke((SelectItem) obj2);
				return kotlin.Unit.INSTANCE;
			// Reads the state value at invoke time, so the code current at that moment is
			// submitted.
			case 3:
				((OffersViewModel) obj).submitCode(((OffersUiState) ((State) obj2).getValue()).code);
				return kotlin.Unit.INSTANCE;
			case 4:
				V9.p_2 connection = (V9.p_2) obj2;
				V9.t_2 reader = (V9.t_2) obj;
				// Read frames until the reader reports the end, then close with the matching codes.
				try {
					// The reader receives this runnable first; the empty loop then repeats while
					// reader.a(false, this) returns true.
					reader.b(this);
					do {
					} while (reader.a(false, this));
				} catch (IOException e) {
					// P9.b_2.d(reader) runs once on each exit path. An IOException passes 2, 2 and
					// the exception and returns normally, any other throwable passes 3, 3 and is
					// rethrown, and a normal end passes 1, 9.
					connection.a(2, 2, e);
					P9.b_2.d(reader);
					return kotlin.Unit.INSTANCE;
				} catch (Throwable e) {
					connection.a(3, 3, null);
					P9.b_2.d(reader);
					throw e;
				}
				connection.a(1, 9, null);
				P9.b_2.d(reader);
				return kotlin.Unit.INSTANCE;
			default:
				((kotlin.jvm.functions.Function1) obj).invoke(((StartPageItem) obj2).id);
				return kotlin.Unit.INSTANCE;
		}
	}
}
