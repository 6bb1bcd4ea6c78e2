/*
 * Holds a lazy value from FormatLambdas.FORMAT and a default ValueFieldSet. That ValueFieldSet is
 * built from its own all-null FieldSet and a new StateFieldSet, not the instances held by the
 * other defaults classes.
 */
package app.formatting;

import kotlin.Lazy;
import ui.components.ComposeHelpers;

public abstract class ComposeValueDefaults {

    public static final Lazy lazyFormat;

    public static final ValueFieldSet DEFAULT;

    static {

        lazyFormat = ComposeHelpers.createUnsafeLazy(FormatLambdas.FORMAT);

        DEFAULT = new ValueFieldSet(new FieldSet(null, null, null, null), new StateFieldSet());
    }
}
