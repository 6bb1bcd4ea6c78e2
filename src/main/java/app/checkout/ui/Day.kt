package app.checkout.ui

import java.util.LinkedHashMap
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone

/**
 * Represents a selectable day.
 *
 * @property daysFromToday Number of days from today.
 * @property instant Instant of the day.
 * @property representation String representation of the day.
 * @property timeZone Time zone of the day.
 * @property selected Whether this option is selected.
 */
data class Day(
    val daysFromToday: Int,
    val instant: Instant,
    val representation: String,
    val timeZone: TimeZone,
    val selected: Boolean,
) {
    /** Map that is not part of equality, hashing or printing. */
    val map = LinkedHashMap<Any?, Any?>()
}
