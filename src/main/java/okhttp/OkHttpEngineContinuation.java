/*
 * Holds the state of a suspended call, namely the engine, call context, last result and label, and
 * on resume re-enters Hc.j_2.p with itself.
 */
package okhttp;

import kotlin.coroutines.Continuation;

public final class OkHttpEngineContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public HttpEngine engine;
    public kotlin.coroutines.CoroutineContext callContext;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label before passing this continuation back in; for example, label 1
        // becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return Hc.j_2.p(null, null, this);
    }

    public OkHttpEngineContinuation(Continuation continuation) {
        super(continuation);
    }
}
