package app.checkout.ui;

public final class DispatchAction implements kotlin.jvm.functions.Function0 {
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
				return kotlin.Unit.INSTANCE;
			case 1:
				d0.e_2.a(this.callback);
				return kotlin.Unit.INSTANCE;
			default:
				d0.e_2.a(this.callback);
				return kotlin.Unit.INSTANCE;
		}
	}
}
