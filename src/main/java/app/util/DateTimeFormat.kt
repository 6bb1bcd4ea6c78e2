package app.util

import android.content.res.Resources
import app.menu.sections.DateConverter
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone

/** The date and time of this instant in [zone]: only the time when it is today, else "d MMM time". */
fun Instant.formatDateTime(resources: Resources, zone: TimeZone, is24Hour: Boolean): String =
    if (DateConverter.isSameDay(this, zone)) DateConverter.formatTime(this, zone, is24Hour)
    else DateConverter.formatDate(this, zone) + " " + DateConverter.formatTime(this, zone, is24Hour)
