/*
 * Applies one string to a target chosen by kind. Kinds 0 to 2 copy a CheckoutState field, and 3
 * loads the string as a URL into a WebView and returns Unit. Kind 4 and any other kind set the
 * FeedbackState description or topic and clear its error.
 */
package app.checkout.ui

import android.webkit.WebView
import feedback.FeedbackState

class StringStateUpdater(
    val kind: Int,
    val value: String
) : (Any) -> Any {
    override operator fun invoke(it: Any): Any =
        when (kind) {
            0 -> (it as CheckoutState).copy(invoiceMarking = value)
            1 -> (it as CheckoutState).copy(user = it.user.copy(emailAddress = value))
            2 -> (it as CheckoutState).copy(message = it.message.copy(value = value))
            3 -> {
                (it as WebView).loadUrl(value)
                Unit
            }

            4 -> (it as FeedbackState).copy(description = value, descriptionError = null)
            else -> (it as FeedbackState).copy(topic = value, topicError = null)
        }
}
