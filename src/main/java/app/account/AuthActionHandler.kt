/*
 * Carries out one account-screen event as a suspend side effect: signing out, forwarding to a
 * callback, submitting a feedback form, restarting the app, or clearing the session. Both session
 * paths build the SessionStore with the same arguments.
 */
package app.account

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.State
import app.auth.SignOutUseCase
import app.ui.toast.SubmitFeedbackUseCase
import app.session.SessionStore
import app.util.getActivity

/** Handles a single [AccountEvent] of the account screen. */
internal class AuthActionHandler(
    private val context: Context,
    private val action: () -> Unit,
    private val onProceed: () -> Unit,
    private val preferencesFlow: State<SubmitFeedbackUseCase>,
) : suspend (AccountEvent) -> Unit {

    override suspend fun invoke(event: AccountEvent) {
        when (event) {
            SignOut -> {
                SignOutUseCase(SessionStore(context, 1)).execute()
                // Runs only after execute has returned, since invoke suspends until then.
                action()
            }
            Proceed -> onProceed()
            is SubmitFeedback -> preferencesFlow.value(event.form)
            RestartApp -> {
                // If there is no activity or no launch intent, nothing happens and no error is
                // raised.
                val activity = context.getActivity()
                if (activity != null) {
                    val launchIntent = activity.baseContext.packageManager
                        .getLaunchIntentForPackage(activity.baseContext.packageName)
                    if (launchIntent != null) {
                        // Relaunch the app in a fresh task, then end the current process.
                        val intent = Intent.makeRestartActivityTask(launchIntent.component)
                        intent.setPackage(activity.baseContext.packageName)
                        activity.startActivity(intent)
                        // Ends the process right after requesting the start, so no code after this
                        // line runs.
                        Runtime.getRuntime().exit(0)
                    }
                }
            }
            // Does the same sign-out as SignOut but never calls action.
            ClearSession -> SignOutUseCase(SessionStore(context, 1)).execute()
        }
    }
}
