/*
 * Numeric directive for TimeRules.minuteRule whose arguments are set from the padding: ZERO yields
 * 2 and null, SPACE yields 1 and 2, and NONE yields 1 and null.
 */
package app.formatting

import app.directives.NumericFieldDirective
import kotlinx.datetime.format.Padding

/**
 * @param padding Padding configuration for [TimeRules.minuteRule].
 */
internal class PaddingModifierThird(
    val padding: Padding,
) : NumericFieldDirective(TimeRules.minuteRule, if (padding == Padding.ZERO) 2 else 1, if (padding == Padding.SPACE) 2 else null) {

    /**
     * Equality and hashCode depend only on padding.
     */
    override fun equals(other: Any?): Boolean {
        return other is PaddingModifierThird && other.padding == padding
    }

    override fun hashCode(): Int {
        return padding.hashCode()
    }
}
