/*
 * Lifecycle contract extended with a tap callback that receives a FormatPart.
 */
package app.formatting;

import directives.FormatPart;

public interface ComposeTapListener extends ComposeLifecycleListener {

    void onTap(FormatPart tap);
}
