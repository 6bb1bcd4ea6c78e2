/*
 * An engine is a closable coroutine scope that reports its supported capabilities as an untyped
 * Set.
 */
package okhttp;

import java.io.Closeable;
import java.util.Set;

import kotlinx.coroutines.CoroutineScope;

public interface HttpEngine extends CoroutineScope, Closeable {
    Set supportedCapabilities();
}
