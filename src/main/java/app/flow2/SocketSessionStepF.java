/*
 * Resumption frame for SocketSession.close that saves each resumed outcome, flags state and
 * re-enters close with itself.
 */
package app.flow2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SocketSessionStepF extends ContinuationImpl
{
    public Object tmp;
    public Object result;
    public int state;
    public final SocketSession owner;

    public SocketSessionStepF(SocketSession owner2, Continuation completion) {
        super(completion);
        this.owner = owner2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the continuation as resumed so the owner reuses it
        this.state |= Integer.MIN_VALUE;
        // close gets null for its argument, so anything it needs after resuming must come from
        // this object's fields.
        return this.owner.close(null, this);
    }
}
