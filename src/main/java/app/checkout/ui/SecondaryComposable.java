/*
 * Holds one shared composable lambda wrapping ComposableBlock.secondary, which draws nothing,
 * created once in the static initializer.
 */
package app.checkout.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class SecondaryComposable {
	public static final ComposableLambdaImpl secondaryBlock;

	static {
		ComposableBlock block = ComposableBlock.secondary;
		secondaryBlock = new ComposableLambdaImpl(2042719654, false, block);
	}
}
