/*
 * Wraps a Toast as a FeedbackEvent, which the effect handler then shows.
 */
package feedback

import app.ui.toast.Toast

internal data class ShowToast(val toast: Toast) : FeedbackEvent()
