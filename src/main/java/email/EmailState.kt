package email

import androidx.compose.runtime.Composer

/** The email screen's state: whether a submit is under way. */
data class EmailState(val isLoading: Boolean = false)

/** What the email screen reports: each edit of the address, and the address to submit. */
interface EmailCallbacks {
    fun onEmailChanged(email: String)
    fun onSubmit(email: String)
}

object EmailScreenDefaults {
    /** No snackbar host: the screen shows no messages of its own. */
    @JvmField
    val snackbarHost: ((Composer, Int) -> Unit)? = { _, _ -> }
}
