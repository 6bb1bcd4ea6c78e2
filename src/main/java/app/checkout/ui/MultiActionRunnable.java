package app.checkout.ui;

import androidx.compose.ui.focus.FocusManager;
import androidx.compose.runtime.State;
import app.pages.ui.PageItem;
import java.io.IOException;
import offers.OffersUiState;
import offers.OffersViewModel;
import selection.SelectItem;
import startpage.StartPageItem;

public final class MultiActionRunnable implements a9.a_2 {
	public final int kind;
	public final Object target;
	public final Object payload;

	public MultiActionRunnable(int kind, Object target, Object payload) {
		this.kind = kind;
		this.target = target;
		this.payload = payload;
	}

	/**
	 * This constructor always builds kind 4, with the connection as payload and the reader as
	 * target.
	 */
	public MultiActionRunnable(V9.p_2 connection, V9.t_2 reader) {
		this.kind = 4;
		this.payload = connection;
		this.target = reader;
	}

	@Override
	public final Object invoke() {
		Object obj = this.target;
		Object obj2 = this.payload;
		switch (this.kind) {
			case 0:
				((FocusManager) obj).clearFocus(false);
				((SheetViewModel) obj2).dismiss();
				return N8.x_2.a;
			case 1:
				((a9.c_2) obj).invoke((PageItem) obj2);
				return N8.x_2.a;
			case 2:
				((a9.c_2) obj).invoke((SelectItem) obj2);
				return N8.x_2.a;
			case 3:
				((OffersViewModel) obj).submitCode(((OffersUiState) ((State) obj2).getValue()).code);
				return N8.x_2.a;
			case 4:
				V9.p_2 connection = (V9.p_2) obj2;
				V9.t_2 reader = (V9.t_2) obj;
				// Read frames until the reader reports the end, then close with the matching codes.
				try {
					reader.b(this);
					do {
					} while (reader.a(false, this));
				} catch (IOException e) {
					// An IOException closes with codes 2, 2 and the exception, then returns
					// normally.
					connection.a(2, 2, e);
					P9.b_2.d(reader);
					return N8.x_2.a;
				} catch (Throwable e) {
					// Any other failure closes with codes 3, 3, releases the reader, then
					// rethrows.
					connection.a(3, 3, null);
					P9.b_2.d(reader);
					throw e;
				}
				connection.a(1, 9, null);
				P9.b_2.d(reader);
				return N8.x_2.a;
			// Any kind above 4 treats the payload as a StartPageItem and passes its id.
			default:
				((a9.c_2) obj).invoke(((StartPageItem) obj2).id);
				return N8.x_2.a;
		}
	}
}
