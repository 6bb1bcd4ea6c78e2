/*
 * Resumption frame for StreamReader.read: resuming stores the outcome, flags state and calls read
 * again with this frame.
 */
package app.flow2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StreamReaderStepA extends ContinuationImpl
{
    public Object tmp;
    public Object result;
    public int state;
    public final StreamReader owner;

    public StreamReaderStepA(StreamReader owner2, Continuation completion) {
        // completion is the caller's continuation, and ContinuationImpl hands it whatever
        // invokeSuspend returns unless that is the suspension marker.
        super(completion);
        this.owner = owner2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the continuation as resumed so the owner reuses it
        this.state |= Integer.MIN_VALUE;
        return this.owner.read(null, this);
    }
}
