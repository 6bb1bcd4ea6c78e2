package app.checkout.ui;

public final class BooleanValueSupplier implements kotlin.jvm.functions.Function0 {
	public final int kind;
	public final boolean value;

	public BooleanValueSupplier(boolean value, int kind) {
		this.kind = kind;
		this.value = value;
	}

	@Override
	public final Object invoke() {
		// Both kinds make the same call with value and N.W_2.e.
		switch (this.kind) {
			case 0:
				return N.t_2.P(Boolean.valueOf(this.value), N.W_2.e);
			default:
				return N.t_2.P(Boolean.valueOf(this.value), N.W_2.e);
		}
	}
}
