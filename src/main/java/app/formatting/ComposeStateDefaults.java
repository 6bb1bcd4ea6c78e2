/*
 * Holds a lazily built value from FormatLambdas.LABEL and one default StateFieldSet, both created
 * at class initialization.
 */
package app.formatting;

import kotlin.Lazy;
import ui.components.ComposeHelpers;

public abstract class ComposeStateDefaults {

    public static final Lazy lazyLabel;

    public static final StateFieldSet DEFAULT;

    static {

        lazyLabel = ComposeHelpers.createUnsafeLazy(FormatLambdas.LABEL);

        DEFAULT = new StateFieldSet();
    }

}
