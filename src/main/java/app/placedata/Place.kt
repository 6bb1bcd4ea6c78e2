package app.placedata

import app.mapper.DtoMapper
import app.model.Coordinates
import java.time.ZoneId
import com.lordatra.bstl.core.dto.openingHour.OpeningHoursResponse
import com.lordatra.bstl.core.dto.place.PlaceListResponse
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import schedule.Schedule

/**
 * A restaurant as the places list and map show it: where it is, whether it is open now, its weekly [schedule] and
 * whether it takes orders ahead ([preOrderEnabled]) and online ([acceptingOnlineOrders]).
 */
data class Place(
    val id: String,
    val name: String,
    val address: String?,
    val location: Coordinates,
    val isOpen: Boolean,
    val timeZone: TimeZone,
    val schedule: Schedule = Schedule(emptyList()),
    val preOrderEnabled: Boolean = false,
    val acceptingOnlineOrders: Boolean = true,
) {
    companion object {
        /** The place of [dto] in [zone] (the list gives none, so the device's); null when it has no position. */
        fun from(dto: PlaceListResponse, zone: TimeZone = TimeZone.currentSystemDefault(), now: Instant = Clock.System.now()): Place? {
            val latitude = dto.latitude ?: return null
            val longitude = dto.longitude ?: return null
            return Place(dto.id, dto.name, dto.address, Coordinates(latitude, longitude), isOpen(dto.openingHours, zone, now), zone,
                Schedule(DtoMapper().mapOpeningHours(dto.openingHours).spans, zone = ZoneId.of(zone.id)), dto.preOrderEnabled, dto.acceptingOnlineOrders)
        }

        /** Open when today's hours (in [zone]) hold the time of [now]; "HH:mm" strings compare in order. */
        fun isOpen(hours: List<OpeningHoursResponse>?, zone: TimeZone, now: Instant): Boolean {
            val local = now.toLocalDateTime(zone)
            val day = OpeningHoursResponse.WeekDay.entries[local.dayOfWeek.ordinal]
            val time = "%02d:%02d".format(local.hour, local.minute)
            return hours.orEmpty().filter { it.weekDay == day }
                .any { day -> day.hours.orEmpty().any { time >= it.opens && time < it.closes } }
        }
    }
}
