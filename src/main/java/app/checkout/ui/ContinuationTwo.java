package app.checkout.ui;

/**
 * Resuming passes null as the first argument, so the resumed value travels only in result.
 */
public final class ContinuationTwo extends kotlin.coroutines.jvm.internal.ContinuationImpl {
	public final MappingCollector owner;
	public Object result;
	public int label;

	public ContinuationTwo(MappingCollector owner, kotlin.coroutines.Continuation continuation) {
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
