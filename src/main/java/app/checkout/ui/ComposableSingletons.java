/*
 * Holds one shared composable lambda wrapping ComposableBlock.primary, created once in the static
 * initializer.
 */
package app.checkout.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons {
	public static final ComposableLambdaImpl placeholderBlock;

	static {
		ComposableBlock block = ComposableBlock.primary;
		placeholderBlock = new ComposableLambdaImpl(-91578278, false, block);
	}
}
