/*
 * Holds a message's optional value together with its enabled and error flags.
 */
package app.checkout.ui

data class Message(
    val value: String?,
    val isEnabled: Boolean,
    val error: Boolean
)
