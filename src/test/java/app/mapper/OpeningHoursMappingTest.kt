package app.mapper

import app.data.network.HttpClientProvider
import app.data.place.PlaceRepository
import app.openinghours.OpeningHourSpan
import app.openinghours.TimeOfDay
import app.result.Outcome
import backend.BackendStandIn
import com.lordatra.bstl.core.dto.openingHour.OpeningHourResponse
import com.lordatra.bstl.core.dto.openingHour.OpeningHoursResponse
import kotlinx.coroutines.runBlocking
import network.NetworkConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.DayOfWeek
import java.time.format.DateTimeParseException

/** A place's opening hours become one span per opening; a closed day gives none. */
@RunWith(RobolectricTestRunner::class)
class OpeningHoursMappingTest {

    @Test
    fun placeHoursBecomeSpansAndAClosedDayHasNone() {
        val backend = BackendStandIn().start()
        try {
            val place = runBlocking { PlaceRepository(HttpClientProvider(NetworkConfig(backend.baseUrl))).getPlace("p2") }
            // The cast to Outcome.Success throws ClassCastException when the fetch fails, so a
            // network failure shows up as that exception rather than as an assertion message.
            val spans = DtoMapper().mapOpeningHours((place as Outcome.Success).value.openingHours).spans
            // Six openings give six spans, because each opening becomes one span.
            assertEquals(6, spans.size)
            assertEquals(OpeningHourSpan(TimeOfDay(9, 0), TimeOfDay(15, 0), DayOfWeek.SATURDAY, false), spans.last())
            // Sunday is the closed day, so none of the spans carries it.
            assertEquals(false, spans.any { it.day == DayOfWeek.SUNDAY })
        } finally {
            backend.stop()
        }
    }

    @Test(expected = DateTimeParseException::class)
    fun malformedTimeIsRejected() {
        // "9.30" uses a dot where the parser expects a colon, so mapping throws
        // DateTimeParseException; the test passes only if that exception escapes.
        DtoMapper().mapOpeningHours(listOf(OpeningHoursResponse(OpeningHoursResponse.WeekDay.Mon, listOf(OpeningHourResponse("9.30", "17:00")))))
    }
}
