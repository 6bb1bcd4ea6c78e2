package dialog

import android.app.Activity
import android.app.AlertDialog
import android.widget.RatingBar

/** Shows a dialog with a five-star [rating] (none when null); only an [enabled] dialog lets the user change it. */
fun showDialog(activity: Activity, enabled: Boolean, rating: Float?) {
    val ratingBar = RatingBar(activity).apply {
        numStars = 5
        stepSize = 1f
        this.rating = rating ?: 0f
        isEnabled = enabled
    }
    AlertDialog.Builder(activity)
        .setView(ratingBar)
        .setPositiveButton(android.R.string.ok, null)
        .show()
}
