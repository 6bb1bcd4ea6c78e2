/*
 * Creates four field specs once at class load. isoTime wraps UnboundedField in a GenericFieldSpec.
 * The other three are NumberFieldSpecs, each over a field singleton with the number pair 1 and 12,
 * 1 and 31, or 1 and 7.
 */
package app.formatting;

import directives.FieldSpec;
import directives.GenericFieldSpec;
import directives.NumberFieldSpec;

public abstract class TimeFormats {

    public static final GenericFieldSpec isoTime;

    public static final NumberFieldSpec shortDate;

    public static final NumberFieldSpec longTime;

    public static final NumberFieldSpec compactDate;

    static {
        GenericFieldSpec format = new GenericFieldSpec(new FieldSpec(UnboundedField.INSTANCE), null, 14);
        isoTime = format;

        FieldSpec phase = new FieldSpec(MonthNumberField.INSTANCE);
        // The three numeric specs share the same two nulls and trailing 56; only the field and the
        // number pair differ.
        NumberFieldSpec formatShort = new NumberFieldSpec(phase, 1, 12, null, null, 56);
        shortDate = formatShort;

        FieldSpec type = new FieldSpec(DayOfMonthField.INSTANCE);
        NumberFieldSpec fullNumeric = new NumberFieldSpec(type, 1, 31, null, null, 56);
        longTime = fullNumeric;

        FieldSpec id = new FieldSpec(ArticleUiMapper.INSTANCE);
        NumberFieldSpec medium = new NumberFieldSpec(id, 1, 7, null, null, 56);
        compactDate = medium;
    }
}
