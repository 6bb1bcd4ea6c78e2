/*
 * Function type with one abstract invoke taking five untyped arguments and returning Object.
 */
package app.callbacks2;

public interface SuspendFunction5 extends kotlin.Function {
    public abstract Object invoke(Object p0, Object p1, Object p2, Object p3, Object p4);
}
