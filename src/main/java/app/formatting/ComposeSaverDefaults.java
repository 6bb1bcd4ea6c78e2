/*
 * Shared formatting defaults set once at class load: two lazily computed values, an all-null
 * FieldSet, and a null check that raises FieldMissingException.
 */
package app.formatting;

import errors.FieldMissingException;
import kotlin.Lazy;
import ui.components.ComposeHelpers;

public abstract class ComposeSaverDefaults {

    public static final Lazy lazyFirst;

    public static final Lazy lazySecond;

    public static final FieldSet EMPTY;

    public static final FormatSpec getFirst() {

        // Returns lazyFirst's value cast to FormatSpec; ScheduleRules reads it during its own
        // initialization.
        return (FormatSpec) lazyFirst.getValue();
    }

    public static final void requireField(Object value, String field) {

        // Only null fails; for example, requireField(null, "time") throws with "Can not create a
        // time from the given input: the field time is missing".
        if(value == null)
            throw new FieldMissingException("Can not create a " + field + " from the given input: the field " + field + " is missing");
    }

    static {

        lazyFirst = ComposeHelpers.createUnsafeLazy(FormatLambdas.FIRST);

        lazySecond = ComposeHelpers.createUnsafeLazy(FormatLambdas.SECOND);

        EMPTY = new FieldSet(null, null, null, null);
    }

}
