package app.checkout.ui;

public abstract class ComposableSingletons {
	public static final V.a_2 placeholderBlock;

	static {
		ComposableBlock block = ComposableBlock.primary;
		// Built once at class load from the shared primary block.
		placeholderBlock = new V.a_2(-91578278, block, false);
	}
}
