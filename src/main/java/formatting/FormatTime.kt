package formatting

import android.content.res.Resources
import java.time.format.DateTimeFormatter
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toLocalDateTime

/** The time of day in [timeZone], e.g. "11:30", in the resources' locale. */
fun Instant.formatTime(resources: Resources, timeZone: TimeZone): String =
    DateTimeFormatter.ofPattern("HH:mm", resources.configuration.locales[0])
        .format(toLocalDateTime(timeZone).toJavaLocalDateTime())
