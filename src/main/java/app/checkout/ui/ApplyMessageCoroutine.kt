/*
 * Forwards a message's value to the order service, logging any failure with the message and
 * ignoring success.
 */
package app.checkout.ui

import app.result.Outcome

internal suspend fun CheckoutViewModel.applyMessage(message: Message) {
    // A null value ends the call before the order service is reached.
    val value = message.value ?: return
    when (val applyMessageResponse = orderService.applyMessage(value)) {
        is Outcome.Failure -> {
            val error = applyMessageResponse.error
            troggler.error(
                "Unable to apply message",
                error,
                "message" to message
            )
        }
        is Outcome.Success<*> -> {
            // Nothing to do
        }
    }
}
