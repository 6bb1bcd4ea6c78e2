package app.time

import app.menu.sections.DateConverter
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone

/** The clock time of [instant] in [zone] ("14:05", or "2:05 PM" unless [is24Hour]). */
fun formatTime(instant: Instant, zone: TimeZone, is24Hour: Boolean): String = DateConverter.formatTime(instant, zone, is24Hour)
