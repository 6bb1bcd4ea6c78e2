package app.openinghours

import java.time.DayOfWeek
import java.time.LocalDateTime

data class TimeOfDay(val hour: Int, val minute: Int)

/** One opening span of a weekday; [inherited] when the day's hours come from the chain. */
data class OpeningHourSpan(val opens: TimeOfDay, val closes: TimeOfDay, val day: DayOfWeek, val inherited: Boolean)

/** A place's weekly opening hours, with the clock that tells the time now. */
data class OpeningHours(val spans: List<OpeningHourSpan>, val now: () -> LocalDateTime)
