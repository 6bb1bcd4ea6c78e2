package app.checkout.ui

import app.menu.sections.DateConverter
import app.ui.select.SelectItem
import com.lordatra.bstl.core.dto.cart.AvailableIntervalDateDto
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlin.time.Duration.Companion.minutes

/** Builds one day's pre-order time slots from the place's preferred intervals. */
class TimeSlotProvider {
    /**
     * The slots of the intervals on [day]'s date in [zone], each interval cut into steps of its slot
     * length. A slot's id is its start (ISO instant) and its label the clock time; with [showFromDate]
     * the first label reads "From …". The slot matching [selected] is marked.
     */
    fun createTimeSlots(
        intervals: List<AvailableIntervalDateDto>,
        zone: TimeZone,
        showFromDate: Boolean,
        day: Instant,
        selected: SelectItem?,
    ): List<SelectItem> {
        val date = day.toLocalDateTime(zone).date
        val starts = intervals.filter { it.date.toLocalDateTime(zone).date == date }
            .flatMap { it.intervals }
            .flatMap { interval ->
                val step = interval.slotTimeInMinutes.coerceAtLeast(1).minutes
                generateSequence(interval.start) { it + step }.takeWhile { it < interval.end }.toList()
            }
        return starts.mapIndexed { index, start ->
            val time = DateConverter.formatTime(start, zone, true)
            SelectItem(start.toString(), if (showFromDate && index == 0) "From $time" else time, start.toString() == selected?.id)
        }
    }
}

/** One delivery choice of the checkout, selected or not. */
data class CheckoutDeliveryOption(val id: String, val name: String, val selected: Boolean)
