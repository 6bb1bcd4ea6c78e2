/*
 * Function type whose invoke takes nine arguments, the fourth and fifth typed Boolean, the rest
 * Object.
 */
package app.callbacks2;

public interface SuspendFunction9 extends kotlin.Function {
    public abstract Object invoke(Object p0, Object p1, Object p2, Boolean p3, Boolean p4, Object p5, Object p6, Object p7, Object p8);
}
