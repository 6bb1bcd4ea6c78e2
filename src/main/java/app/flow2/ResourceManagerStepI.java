/*
 * Resumption frame for ResourceManager.transfer that, besides tmp, carries a Stage and an input
 * field across a suspension and re-enters transfer with itself on resume.
 */
package app.flow2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.core.Stage;

public final class ResourceManagerStepI extends ContinuationImpl
{
    public Object tmp;
    public Stage stage;
    public Object input;
    public Object result;
    public int state;
    public final ResourceManager owner;

    public ResourceManagerStepI(ResourceManager owner2, Continuation completion) {
        super(completion);
        this.owner = owner2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the continuation as resumed so the owner reuses it
        this.state |= Integer.MIN_VALUE;
        // transfer receives three nulls here, so its stage and input after resuming have to come
        // from this frame's fields.
        return this.owner.transfer(null, null, null, this);
    }
}
