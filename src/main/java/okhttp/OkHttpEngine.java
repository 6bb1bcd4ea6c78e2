/*
 * Base engine whose coroutine context is built lazily on first access and whose close does its
 * work once. A volatile int flag, switched atomically through CLOSED_UPDATER, lets one close call
 * through, and that call completes the context's job. The engine reports no capabilities and holds
 * Dispatchers.IO as its dispatcher.
 */
package okhttp;

import kotlin.collections.SetsKt;

import java.util.Set;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CompletableJob;
import kotlin.coroutines.CoroutineContext;

public abstract class OkHttpEngine implements HttpEngine {

    /**
     * Holds 0 while open and 1 after the first close call.
     */
    private volatile int closed = 0;

    /**
     * The field is named by string, so renaming closed makes this initializer fail at class load.
     */
    public static final AtomicIntegerFieldUpdater CLOSED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(OkHttpEngine.class, "closed");

    /**
     * Built on the first getCoroutineContext call, so close builds the context if nothing asked
     * for it earlier.
     */
    public final kotlin.Lazy coroutineContextLazy = kotlin.LazyKt.lazy(new W7.a_2(this, 3));
    public final kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getIO();
    public final String engineName = "ktor-okhttp";

    @Override
    public Set supportedCapabilities() {
        return SetsKt.emptySet();
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return (CoroutineContext) this.coroutineContextLazy.getValue();
    }

    // On the first close, completes the job of the engine's coroutine context
    @Override
    public void close() {
        // The 0-to-1 compareAndSet lets one caller through; if two threads race, one gets true and
        // goes on while the other returns.
        if (!CLOSED_UPDATER.compareAndSet(this, 0, 1)) return;

        CoroutineContext.Element element = this.getCoroutineContext().get(Job.Key);
        Job job = element instanceof Job ? (Job) element : null;
        // A context with no Job leaves nothing to complete, but the flag stays set, so later close
        // calls still return early.
        if (job == null) return;

        ((CompletableJob) job).complete();
    }

}
