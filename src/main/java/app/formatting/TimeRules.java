/*
 * Creates three numeric rules at class load. Each pairs a field singleton with 0 and an upper
 * number (18, 59 or 59), and all share one CalendarRuleHolder.
 */
package app.formatting;

import directives.FieldSpec;
import directives.NumberFieldSpec;

public abstract class TimeRules {

    public static final NumberFieldSpec minuteRule;

    public static final NumberFieldSpec secondRule;

    public static final NumberFieldSpec hourRule;

    static {

        // One holder instance is passed to all three rules rather than a separate holder for each.
        CalendarRuleHolder holder = new CalendarRuleHolder();

        FieldSpec h = new FieldSpec(CheckoutState.INSTANCE);

        minuteRule = new NumberFieldSpec(h, 0, 18, 0, holder, 8);

        FieldSpec i = new FieldSpec(MinutesField.INSTANCE);

        secondRule = new NumberFieldSpec(i, 0, 59, 0, holder, 8);

        FieldSpec j = new FieldSpec(SecondsField.INSTANCE);

        hourRule = new NumberFieldSpec(j, 0, 59, 0, holder, 8);
    }
}
