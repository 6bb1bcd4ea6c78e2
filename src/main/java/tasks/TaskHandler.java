package tasks;

/**
 * Who the queued entries of a TaskBase are meant for; the entries name it so they can be handed
 * on once it is ready.
 */
public interface TaskHandler {
}
