/*
 * Exposes one static v8.a_2 instance, created once at class load with the name EngineCapabilities.
 */
package okhttp;

import kotlin.collections.SetsKt;

import io.ktor.client.plugins.HttpTimeoutCapability;

public abstract class EngineKeys {
    public static final v8.a_2 ENGINE_CAPABILITIES_KEY = new v8.a_2("EngineCapabilities");

    static {
        SetsKt.setOf(HttpTimeoutCapability.INSTANCE);
    }
}
