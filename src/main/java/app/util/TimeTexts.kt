package app.util

import android.content.res.Resources
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/** The string [resId] with the local clock time of [time] ("HH:mm") as its argument. */
fun formatWithTime(time: Instant, resId: Int, resources: Resources): String {
    val local = time.toLocalDateTime(TimeZone.currentSystemDefault())
    return resources.getString(resId, "%02d:%02d".format(local.hour, local.minute))
}
