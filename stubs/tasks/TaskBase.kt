// Stands in for SLF4J's event-recording logger base as R8 renamed it (app.queue.QueueTask is the recording
// logger: its name, its five level checks, and the call that records one event in the queue).
package tasks

abstract class TaskBase {
    /** The logger's name. */
    abstract fun getLabel(): String?

    /** The five level checks, trace to error. */
    abstract fun isEnabled(): Boolean
    abstract fun isActive(): Boolean
    abstract fun isReady(): Boolean
    abstract fun isReusable(): Boolean
    abstract fun isOpen(): Boolean

    /** Records one event at level [key] with message [value]. */
    abstract fun enqueue(key: Int, value: String?)
}
