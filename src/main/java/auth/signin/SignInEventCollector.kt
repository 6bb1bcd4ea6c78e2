package auth.signin

import androidx.compose.runtime.MutableState
import app.common.SignInState
import app.ui.toast.ToastHostState

/**
 * Collects sign-in results and routes each one to a UI action. Results are tested by type in
 * order, and the first match wins. EmailConfirmedEvent is matched by equality, and anything
 * unmatched throws NoWhenBranchMatchedException.
 */
internal class SignInEventCollector(
	private val onSignInFinished: (Any?) -> Unit,
	private val onSignInSuccess: (Any?) -> Unit,
	private val onNavigationRequest: (SignInState, String?) -> Unit,
	private val onSignInCanceled: () -> Unit,
	private val onSignInAborted: () -> Unit,
	private val stateFlow: MutableState<ToastHostState>
) : suspend (SignInResult) -> Unit {

	/**
	 * Each result type maps to exactly one callback. SignInMethodsEvent.Dismiss calls onSignInCanceled,
	 * and EmailConfirmedEvent calls onSignInAborted.
	 */
	override suspend fun invoke(event: SignInResult) {
		if (event is ShowErrorToast) {
			// Reads the ToastHostState held at the moment the event arrives, so a replaced state
			// receives later toasts.
			stateFlow.value.show(event.toast)
		} else if (event is AccountLoaded) {
			this.onSignInSuccess(event.account)
		} else if (event is SignInSuccess) {
			onNavigationRequest(SignInState.SIGN_IN_SUCCESS, event.signInCallingRoute)
		} else if (event is SignInMethodsEvent.Dismiss) {
			this.onSignInCanceled()
		} else if (event is NavigateToSignUp) {
			// A sign-up request is reported as SIGN_IN_ABORTED, with the event's reason as the
			// route argument.
			onNavigationRequest(SignInState.SIGN_IN_ABORTED, event.reason)
		} else {
			if (event != EmailConfirmedEvent) {
				throw NoWhenBranchMatchedException()
			}
			this.onSignInAborted()
		}
	}
}
