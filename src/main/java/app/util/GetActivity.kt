package app.util

import android.app.Activity
import android.content.Context

/** The activity this context belongs to; null when there is none. */
fun Context.getActivity(): Activity? = findActivity(this)
