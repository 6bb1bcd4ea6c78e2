package app.checkout.ui;

public abstract class SecondaryComposable {
	public static final V.a_2 secondaryBlock;

	static {
		ComposableBlock block = ComposableBlock.secondary;
		// Built once at class load from the shared secondary block.
		secondaryBlock = new V.a_2(2042719654, block, false);
	}
}
