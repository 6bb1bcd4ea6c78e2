/*
 * Answers whether an instant falls today or tomorrow, by calendar date in a given zone against the
 * system clock.
 */
package app.core.date

import java.time.format.DateTimeFormatter
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime

object DateHelper {
    /** Day and month, e.g. "1 May". */
    val dayMonthFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("d MMMM")

    fun isToday(instant: Instant, timeZone: TimeZone): Boolean = sameDay(instant, Clock.System.now(), timeZone)

    /**
     * Tomorrow is now plus one calendar day in the zone, so a 23- or 25-hour day still counts.
     */
    fun isTomorrow(instant: Instant, timeZone: TimeZone): Boolean =
        sameDay(instant, Clock.System.now().plus(1, DateTimeUnit.DAY, timeZone), timeZone)

    /**
     * Only dates compare: 23:59 and 00:01 the next day differ.
     */
    private fun sameDay(a: Instant, b: Instant, timeZone: TimeZone) =
        a.toLocalDateTime(timeZone).date == b.toLocalDateTime(timeZone).date
}
