/*
 * Holds three lazily computed values from FormatLambdas RANGE, MAX and MIN, plus a
 * ValidatorFieldSet with all four arguments null. All of them are set once at class
 * initialization.
 */
package app.formatting;

import kotlin.Lazy;
import ui.components.ComposeHelpers;

public abstract class ValidatorDefaults {

    public static final Lazy lazyRange;

    public static final Lazy lazyMax;

    public static final Lazy lazyMin;

    public static final ValidatorFieldSet DEFAULT;

    static {

        lazyRange = ComposeHelpers.createUnsafeLazy(FormatLambdas.RANGE);

        lazyMax = ComposeHelpers.createUnsafeLazy(FormatLambdas.MAX);

        lazyMin = ComposeHelpers.createUnsafeLazy(FormatLambdas.MIN);

        DEFAULT = new ValidatorFieldSet(null, null, null, null);
    }

}
