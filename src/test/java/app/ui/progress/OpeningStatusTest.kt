/*
 * Calls UiHelpers.formatStatusText and getStatusBadge directly with Robolectric's application
 * resources. It covers one open span and schedules with and without hours.
 */
package app.ui.progress

import app.openinghours.OpeningHourSpan
import app.openinghours.TimeOfDay
import java.time.LocalDate
import java.time.LocalTime
import model.OrderAvailability
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import schedule.OpenStatus
import schedule.Schedule

/** The opening-status text and the order badge. */
@RunWith(RobolectricTestRunner::class)
class OpeningStatusTest {
    private val resources = RuntimeEnvironment.getApplication().resources

    @Test
    fun anOpenSpanReadsFromUntil() {
        // Both times render as two-digit hours and minutes joined by a spaced hyphen.
        val text = UiHelpers.formatStatusText(OpenStatus(LocalTime.of(9, 0), LocalTime.of(17, 0)), resources)
        assertEquals("09:00 - 17:00", text)
    }

    @Test
    fun theBadgeFollowsClosingAndPreOrder() {
        // One span covers 00:00 to 24:00 on today's weekday with the temporarily closed flag set.
        // For this schedule a true third badge argument gives ORDER_NOW, and false gives
        // TEMP_CLOSED.
        val allDay = Schedule(listOf(OpeningHourSpan(TimeOfDay(0, 0), TimeOfDay(24, 0), LocalDate.now().dayOfWeek, false)), temporarilyClosed = true)
        assertEquals(OrderAvailability.ORDER_NOW, UiHelpers.getStatusBadge(allDay, false, true))
        assertEquals(OrderAvailability.TEMP_CLOSED, UiHelpers.getStatusBadge(allDay, false, false))
        // With no spans, a true second argument gives PRE_ORDER, and both flags false give CLOSED.
        val noHours = Schedule(emptyList())
        assertEquals(OrderAvailability.PRE_ORDER, UiHelpers.getStatusBadge(noHours, true, false))
        assertEquals(OrderAvailability.CLOSED, UiHelpers.getStatusBadge(noHours, false, false))
    }
}
