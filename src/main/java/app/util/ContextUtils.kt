package app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

/** Context helpers of the screens. */
object ContextUtils {
    /** Opens a maps app at the position. */
    fun openMap(context: Context, latitude: Double, longitude: Double) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("geo:$latitude,$longitude?q=$latitude,$longitude"))
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun findActivity(context: Context): Activity? = app.util.findActivity(context)
}
