/*
 * Wraps the empty toolbar body in a ComposableLambdaImpl once, at class initialization, with a
 * fixed key and a false flag.
 */
package app.account;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ToolbarDefaults {

    public static final ComposableLambdaImpl composableLambda;

    static {


       ToolbarContent content = ToolbarContent.INSTANCE;

       composableLambda = new ComposableLambdaImpl(1850128555, false, content);
    }
}
