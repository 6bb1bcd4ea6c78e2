/*
 * Task whose enabled, active, ready, reusable and open checks all return true. Its enqueue wraps
 * the key and the task's current handler in a QueueEntry and adds that entry to the task's queue.
 */
package app.queue;

import java.util.Queue;

import tasks.TaskBase;
import tasks.TaskHandler;

public final class QueueTask extends TaskBase {

    public String label;

    public Queue queue;

    public TaskHandler handler;

    @Override
    public final String getLabel() {

        return label;
    }

    @Override
    public final boolean isEnabled() {

        return true;
    }

    @Override
    public final boolean isActive() {

        return true;
    }

    @Override
    public final boolean isReady() {

        return true;
    }

    @Override
    public final boolean isReusable() {

        return true;
    }

    @Override
    public final boolean isOpen() {

        return true;
    }

    @Override
    public final void enqueue(int key, String value) {

        // queue must be set before enqueue, or add throws NullPointerException; the entry copies
        // the handler reference at call time, so reassigning handler later does not change entries
        // already queued.
        QueueEntry updated = new QueueEntry();

        // key becomes the priority exactly as given, with no range check.
        updated.priority = key;

        updated.handler = handler;

        long time = System.currentTimeMillis();

        Thread build = Thread.currentThread();

        String name = build.getName();

        queue.add(updated);
    }
}
