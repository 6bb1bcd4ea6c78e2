/*
 * Holds two shared constants: a CoroutineName named call-context and a v8.a_2 named client-config.
 */
package okhttp;

import kotlinx.coroutines.CoroutineName;

public abstract class HttpClientKeys {
    public static final CoroutineName CALL_CONTEXT_KEY = new CoroutineName("call-context");
    public static final v8.a_2 CLIENT_CONFIG_KEY = new v8.a_2("client-config");
}
