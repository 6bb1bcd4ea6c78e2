package app.checkout.ui;

/**
 * Resuming re-enters owner.a with a null first argument and this continuation.
 */
public final class ContinuationOne extends T8.c_2 {
	public final C2.k_2 owner;
	public Object result;
	public int label;

	public ContinuationOne(C2.k_2 owner, R8.d continuation) {
		super(continuation);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// The sign bit marks a resumed call for the owner's state machine.
		this.label |= Integer.MIN_VALUE;
		return this.owner.a(null, this);
	}
}
