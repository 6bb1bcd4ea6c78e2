/*
 * Function type with one abstract invoke taking three untyped arguments and returning Object.
 */
package app.callbacks2;

public interface SuspendFunction3 extends kotlin.Function {
    public abstract Object invoke(Object p0, Object p1, Object p2);
}
