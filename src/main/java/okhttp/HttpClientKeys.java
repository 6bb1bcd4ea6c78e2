package okhttp;

import n9.E_2;

/**
 * Shared static keys, each created once when this class is initialized.
 */
public abstract class HttpClientKeys {
    public static final E_2 CALL_CONTEXT_KEY = new E_2("call-context");
    public static final v8.a_2 CLIENT_CONFIG_KEY = new v8.a_2("client-config");
}
