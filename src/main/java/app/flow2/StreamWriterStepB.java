/*
 * Resumption frame for StreamWriter.writeFully that saves each resumed outcome and re-enters
 * writeFully with itself.
 */
package app.flow2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StreamWriterStepB extends ContinuationImpl
{
    public Object tmp;
    public Object result;
    public int state;
    public final StreamWriter owner;

    public StreamWriterStepB(StreamWriter owner2, Continuation completion) {
        super(completion);
        this.owner = owner2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // obj may be a wrapped failure rather than a value; it is kept unchanged in result before
        // writeFully runs again.
        this.result = obj;
        // marks the continuation as resumed so the owner reuses it
        this.state |= Integer.MIN_VALUE;
        return this.owner.writeFully(null, this);
    }
}
