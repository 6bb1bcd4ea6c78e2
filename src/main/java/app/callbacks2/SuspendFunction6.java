/*
 * Function type with one abstract invoke taking six untyped arguments and returning Object.
 */
package app.callbacks2;

public interface SuspendFunction6 extends kotlin.Function {
    public abstract Object invoke(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5);
}
