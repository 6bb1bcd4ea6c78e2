package app.checkout.ui;

public final class DispatchAction implements a9.a_2 {
	public final int kind;
	public final d0.e_2 callback;

	public DispatchAction(d0.e_2 callback, int kind) {
		this.kind = kind;
		this.callback = callback;
	}

	@Override
	public final Object invoke() {
		// All three kinds make the same callback call; kind only picks the branch.
		switch (this.kind) {
			case 0:
				d0.e_2.a(this.callback);
				return N8.x_2.a;
			case 1:
				d0.e_2.a(this.callback);
				return N8.x_2.a;
			default:
				d0.e_2.a(this.callback);
				return N8.x_2.a;
		}
	}
}
