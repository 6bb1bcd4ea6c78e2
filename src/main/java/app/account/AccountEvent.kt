package app.account

import app.ui.toast.SubmitFeedbackUseCase
import app.ui.toast.Toast

/** Events of the account screens. */
interface AccountEvent {
    companion object {
        /** The user's details were saved. */
        @JvmField
        val UPDATED: AccountEvent = DetailsUpdated
    }
}

/** The user's details were saved. */
object DetailsUpdated : AccountEvent

/** Sign the user out, then run the screen's sign-out action. */
object SignOut : AccountEvent

/** Go on from the account screen. */
object Proceed : AccountEvent

/** Show [form], the toast of a sent (or failed) feedback form. */
data class SubmitFeedback(val form: Toast) : AccountEvent

/** Restart the app in a fresh task. */
object RestartApp : AccountEvent

/** Sign the user out without the screen's sign-out action. */
object ClearSession : AccountEvent

/** Shows [toast] on this toast host. */
internal suspend operator fun SubmitFeedbackUseCase.invoke(toast: Toast) = show(toast)
