/*
 * Each invoke builds a new mutableStateOf holder for the captured boolean with structural
 * equality, so two calls never hand back the same state object.
 */
package app.checkout.ui;

import androidx.compose.runtime.SnapshotStateKt;

public final class BooleanValueSupplier implements kotlin.jvm.functions.Function0 {
	public final int kind;
	public final boolean value;

	public BooleanValueSupplier(boolean value, int kind) {
		this.kind = kind;
		this.value = value;
	}

	@Override
	public final Object invoke() {
		// Both kinds make the same state of value, with structural equality.
		switch (this.kind) {
			case 0:
				return SnapshotStateKt.mutableStateOf(Boolean.valueOf(this.value), SnapshotStateKt.structuralEqualityPolicy());
			default:
				return SnapshotStateKt.mutableStateOf(Boolean.valueOf(this.value), SnapshotStateKt.structuralEqualityPolicy());
		}
	}
}
