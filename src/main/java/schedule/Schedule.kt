package schedule

import app.openinghours.OpeningHourSpan
import app.openinghours.TimeOfDay
import java.time.DayOfWeek
import java.time.LocalTime
import java.time.ZoneId
import kotlinx.datetime.Instant
import status.Status

/** No opening hours at all. */
object ClosedStatus : Status

/** Open now, from [from] until [until]. */
data class OpenStatus(val from: LocalTime, val until: LocalTime) : Status

/** Closed for a while today: it was to be open from [from] until [until]. */
data class TempClosedStatus(val from: LocalTime, val until: LocalTime) : Status

/** Closed now; opens next on [day] at [time]. */
data class DayStatus(val day: DayOfWeek, val time: LocalTime) : Status

/** The hours could not be read; [value] says what went wrong. */
data class ErrorStatus(val value: String) : Status

/** A place's weekly opening hours; [temporarilyClosed] when it has closed for now although its hours say open. */
data class Schedule(val spans: List<OpeningHourSpan>, val temporarilyClosed: Boolean = false, val zone: ZoneId = ZoneId.systemDefault()) {
    companion object {
        /** The status of [schedule] at [instant], in the schedule's time zone. */
        @JvmStatic
        fun statusAt(schedule: Schedule, instant: Instant): Status {
            if (schedule.spans.isEmpty()) return ClosedStatus
            val now = java.time.Instant.ofEpochMilli(instant.toEpochMilliseconds()).atZone(schedule.zone).toLocalDateTime()
            val minute = now.hour * 60 + now.minute
            fun TimeOfDay.minutes() = hour * 60 + this.minute
            fun TimeOfDay.time() = LocalTime.of(hour % 24, this.minute) // 24:00 closes at midnight
            val open = schedule.spans.firstOrNull { it.day == now.dayOfWeek && minute >= it.opens.minutes() && minute < it.closes.minutes() }
            if (open != null) {
                return if (schedule.temporarilyClosed) TempClosedStatus(open.opens.time(), open.closes.time()) else OpenStatus(open.opens.time(), open.closes.time())
            }
            for (ahead in 0..7) {
                val day = now.dayOfWeek.plus(ahead.toLong())
                val next = schedule.spans.filter { it.day == day && (ahead > 0 || it.opens.minutes() > minute) }.minByOrNull { it.opens.minutes() }
                if (next != null) return DayStatus(day, next.opens.time())
            }
            return ClosedStatus
        }
    }
}
