package domain

import android.content.res.Resources
import app.data.result.DomainResult
import se.lordatra.bstl.R

/** Turns a failed result into the message the screen shows. */
class ResultMapper(private val resources: Resources) {
    /** The message for a failed [result]; null for a loaded or empty one. */
    fun errorText(result: DomainResult<*>): String? = result.error?.let { resources.getString(R.string.generic_error) }
}
