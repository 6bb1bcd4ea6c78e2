package lists

import email.EmailCallbacks

/** An edit of the email field (kind 17): kept by [onChange] and reported to the screen's callbacks. */
class TextChangeAction(private val kind: Int, private val onChange: (String) -> Unit, private val callbacks: EmailCallbacks) : (String) -> Unit {
    override fun invoke(text: String) {
        onChange(text)
        callbacks.onEmailChanged(text)
    }
}
