package tasks;

/**
 * A named task that takes entries (a priority and a text) while it is open; subclasses say which
 * states it is in and where the entries go.
 */
public abstract class TaskBase {

    public abstract String getLabel();

    public abstract boolean isEnabled();

    public abstract boolean isActive();

    public abstract boolean isReady();

    public abstract boolean isReusable();

    public abstract boolean isOpen();

    public abstract void enqueue(int key, String value);
}
