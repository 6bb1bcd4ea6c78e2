/*
 * Resumption frame for CacheLoader.load: each resume stores the outcome in result, flags state,
 * and calls load again with this same frame.
 */
package app.flow2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CacheLoaderStepA extends ContinuationImpl
{
    public Object tmp;
    public Object result;
    public int state;
    public final CacheLoader owner;

    public CacheLoaderStepA(CacheLoader owner2, Continuation completion) {
        super(completion);
        this.owner = owner2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the continuation as resumed so the owner reuses it
        this.state |= Integer.MIN_VALUE;
        // load receives null for its argument here, so anything it needs after resuming has to
        // come from these fields.
        return this.owner.load(null, this);
    }
}
