/*
 * Holds one FieldSpec built over RuleHolderField; TimeRules shares a single instance across its
 * three rules.
 */
package app.formatting;

import directives.FieldSpec;

public final class CalendarRuleHolder extends Object {

    public final FieldSpec rule = new FieldSpec(RuleHolderField.INSTANCE);

}
