package app.flow2;

import R8.d;
import T8.c_2;

public final class ResourceManagerStepE extends c_2
{
    public Object tmp;
    public Object result;
    /**
     * Flagging can repeat: a second OR with MIN_VALUE leaves a value whose bit 31 is set
     * unchanged.
     */
    public int state;
    public final ResourceManager owner;

    public ResourceManagerStepE(ResourceManager owner2, d completion) {
        super(completion);
        this.owner = owner2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the continuation as resumed so the owner reuses it
        this.state |= Integer.MIN_VALUE;
        return this.owner.copy(null, null, this);
    }
}
