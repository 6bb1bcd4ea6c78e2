/*
 * Resumption frame for ResourceManager.load: each resume stores the outcome, flags state and
 * re-enters load with this frame.
 */
package app.flow2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResourceManagerStepB extends ContinuationImpl
{
    public Object tmp;
    public Object result;
    public int state;
    public final ResourceManager owner;

    public ResourceManagerStepB(ResourceManager owner2, Continuation completion) {
        // completion is the caller's continuation, and ContinuationImpl passes it whatever
        // invokeSuspend returns unless that is the suspension marker.
        super(completion);
        this.owner = owner2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the continuation as resumed so the owner reuses it
        this.state |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}
