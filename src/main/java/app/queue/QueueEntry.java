/*
 * Mutable record of a queued handler, its arguments and an integer priority.
 */
package app.queue;

import tasks.TaskHandler;

public final class QueueEntry {

    public TaskHandler handler;

    public Object[] args;

    public int priority;

}
