// Stands in for R8's holder (renamed) of kotlinx-datetime's lazily built ISO formats: the ISO and basic ISO date (FIRST,
// SECOND), ISO time (LABEL), ISO date-time (FORMAT), and the ISO offset built from ParserBuilderAction.BUILD (RANGE), the
// basic ISO offset (MAX) and the four-digit offset (MIN); each is the library's own format.
package app.formatting

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.UtcOffset

object FormatLambdas {
    @JvmField val FIRST: () -> Any? = { FormatSpec(LocalDate.Formats.ISO) }
    @JvmField val SECOND: () -> Any? = { FormatSpec(LocalDate.Formats.ISO_BASIC) }
    @JvmField val LABEL: () -> Any? = { LocalTime.Formats.ISO }
    @JvmField val FORMAT: () -> Any? = { LocalDateTime.Formats.ISO }
    @JvmField val RANGE: () -> Any? = {
        val recorded = FormatBuilder()
        ParserBuilderAction.BUILD(recorded)
        UtcOffset.Format { recorded.replayOn(this) }
    }
    @JvmField val MAX: () -> Any? = { UtcOffset.Formats.ISO_BASIC }
    @JvmField val MIN: () -> Any? = { UtcOffset.Formats.FOUR_DIGITS }
}
