package app.callbacks2;

/**
 * Takes exactly three untyped arguments; implementers cast them.
 */
public interface SuspendFunction3 extends N8.c_2 {
    public abstract Object invoke(Object p0, Object p1, Object p2);
}
