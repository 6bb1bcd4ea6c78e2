package app.flow2;

import R8.d;
import T8.c_2;

public final class StreamReaderStepC extends c_2
{
    public Object tmp;
    public Object result;
    /**
     * Bit 31 flags a resume; flagging 2 gives -2147483646 and keeps the lower bits intact.
     */
    public int state;
    public final StreamReader owner;

    public StreamReaderStepC(StreamReader owner2, d completion) {
        super(completion);
        this.owner = owner2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the continuation as resumed so the owner reuses it
        this.state |= Integer.MIN_VALUE;
        return this.owner.readNext(this);
    }
}
