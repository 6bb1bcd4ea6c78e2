package okhttp;

import O8.x_2;

import java.util.Set;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import n9.C_2;
import n9.Q_2;
import n9.p0_2;
import n9.t_2;

public abstract class OkHttpEngine implements HttpEngine {

    /**
     * 0 while open and 1 after close; only CLOSED_UPDATER changes it.
     */
    private volatile int closed = 0;

    public static final AtomicIntegerFieldUpdater CLOSED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(OkHttpEngine.class, "closed");

    /**
     * The context is built on the first getCoroutineContext call, not at construction.
     */
    public final N8.Lazy coroutineContextLazy = j5.a_2.V(new W7.a_2(this, 3));
    public final u9.d dispatcher = Q_2.c;
    public final String engineName = "ktor-okhttp";

    @Override
    public Set supportedCapabilities() {
        return x_2.a;
    }

    @Override
    public R8.CoroutineContext getCoroutineContext() {
        return (R8.CoroutineContext) this.coroutineContextLazy.getValue();
    }

    // On the first close, completes the job of the engine's coroutine context
    @Override
    public void close() {
        // The atomic switch from 0 to 1 lets a repeat or concurrent close return without effect.
        if (!CLOSED_UPDATER.compareAndSet(this, 0, 1)) return;

        R8.g_2 element = this.getCoroutineContext().s(C_2.b);
        t_2 job = element instanceof t_2 ? (t_2) element : null;
        // A context without a job has nothing to complete.
        if (job == null) return;

        ((p0_2) job).u0();
    }

}
