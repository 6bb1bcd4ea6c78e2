package app.format

import android.content.res.Resources
import java.time.format.DateTimeFormatter
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toLocalDateTime

/** The date of [instant] in the device's zone as "d MMM" in the resources' locale; empty when there is none. */
fun formatDate(instant: Instant?, resources: Resources): String =
    instant?.toLocalDateTime(TimeZone.currentSystemDefault())?.toJavaLocalDateTime()
        ?.format(DateTimeFormatter.ofPattern("d MMM", resources.configuration.locales[0])) ?: ""
