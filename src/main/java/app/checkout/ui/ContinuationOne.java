package app.checkout.ui;

/**
 * Resuming re-enters owner.a with a null first argument and this continuation.
 */
public final class ContinuationOne extends kotlin.coroutines.jvm.internal.ContinuationImpl {
	public final C2.k_2 owner;
	public Object result;
	public int label;

	public ContinuationOne(C2.k_2 owner, kotlin.coroutines.Continuation continuation) {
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
