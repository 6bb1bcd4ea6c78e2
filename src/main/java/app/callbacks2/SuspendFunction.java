/*
 * Extends kotlin.Function without adding members, so it serves only as a marker type.
 */
package app.callbacks2;

public interface SuspendFunction extends kotlin.Function {
}
