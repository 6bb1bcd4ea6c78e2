/*
 * Sends the trimmed topic and description through the repository and marks State as sending while
 * it waits. On success it emits Dismiss. On failure it clears the sending flag, emits a ShowToast
 * with an error message and logs the error.
 */
package feedback

import app.result.Outcome.Failure
import app.result.Outcome.Success
import app.ui.toast.Toast

internal suspend fun FeedbackViewModel.submitFeedbackForm() {
    // The snapshot is taken before the sending flag is set, and topic and description come from
    // it.
    val feedbackState = getState()
    updateState { copy(isSendingFeedback = true) }

    // requireNotNull throws on null. validateAndSubmit launches this only after both fields pass
    // its blank check.
    val topic =
        requireNotNull(feedbackState.topic).trim()
    val description = requireNotNull(
        feedbackState.description
    ).trim()
    when (val result = repository.sendFeedback(
            topic, description, feedbackState.email, feedbackState.userName
        )) {
        is Success -> sendEvent(Dismiss)
        is Failure -> {
            // isSendingFeedback is reset only on failure, so the form can be sent again. After
            // success it stays true.
            updateState {
                copy(
                    isSendingFeedback = false
                )
            }
            sendEvent(
                ShowToast(
                    Toast(
                        resources.getString(R.string.feedback_sending_error),
                        duration = 2
                    )
                )
            )
            troggler.logError("Could not submit feedback form", result.error)
        }
    }
}
