package app.flow2;

import R8.d;
import T8.c_2;

public final class ConnectionPoolStepB extends c_2
{
    public Object tmp;
    public Object result;
    /**
     * Negative means flagged for resume; OR with MIN_VALUE touches only bit 31, so 1 becomes
     * -2147483647.
     */
    public int state;
    public final ConnectionPool owner;

    public ConnectionPoolStepB(ConnectionPool owner2, d completion) {
        super(completion);
        this.owner = owner2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the continuation as resumed so the owner reuses it
        this.state |= Integer.MIN_VALUE;
        return this.owner.evictIdle(this);
    }
}
