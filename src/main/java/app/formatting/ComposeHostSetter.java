/*
 * Host contract that exposes its format state and label and item setters. getParent returns the
 * same type, so callers can walk upward through hosts.
 */
package app.formatting;

import directives.FormatState;
import kotlin.jvm.functions.Function1;

public interface ComposeHostSetter extends ComposeBaseListener {

    FormatState getStyle();

    void setLabel(Function1 fn, String msg);

    void setItems(Function1[] fn, Function1 fn2);

    ComposeHostSetter getParent();

}
