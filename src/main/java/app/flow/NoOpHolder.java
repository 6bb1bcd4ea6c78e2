/*
 * Singleton subclass of SingletonBase that adds no members; use INSTANCE.
 */
package app.flow;

import shared.SingletonBase;

public final class NoOpHolder extends SingletonBase {

    public static final NoOpHolder INSTANCE = new NoOpHolder();
}
