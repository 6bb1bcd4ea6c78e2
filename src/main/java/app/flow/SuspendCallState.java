/*
 * Continuation record for SuspendCallOwner.execute: it stores the latest result and state flags,
 * and it passes itself back to execute each time it resumes.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallState extends ContinuationImpl {

    public final SuspendCallOwner owner;

    public Object result;

    public int state;

    public SuspendCallOwner source;

    public SuspendCallState(SuspendCallOwner callOwner, Continuation continuation) {
        super(continuation);
        owner = callOwner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        result = object;

        state |= 0x80000000; // Integer.MIN_VALUE

        // owner is fixed at construction, so every resumption re-enters the same owner.
        return owner.execute(this);
    }
}
