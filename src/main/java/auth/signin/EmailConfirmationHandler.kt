/*
 * Turns an email confirmation result into UI events. Success sends EmailConfirmedEvent. Failure
 * retries sign-in through ProcessDeepLink when a login email is stored. If no email is stored, it
 * shows an error toast and logs the failure.
 */
package auth.signin

import app.result.Outcome.Failure as ApiFailure
import app.result.Outcome as ApiResult
import app.result.Outcome.Success as ApiSuccess
import app.ui.toast.Toast

internal class EmailConfirmationHandler(
	private val viewModel: SignInMethodsViewModel,
	private val pendingAction: String
) : suspend (ApiResult<*>) -> Unit {

	override suspend fun invoke(result: ApiResult<*>) {
		val b = this.viewModel
		if (result is ApiSuccess) {
			b.sendEvent(EmailConfirmedEvent)
		} else if (result is ApiFailure) {
			// The cast fails with ClassCastException if preferences is another store type. A
			// missing, empty or whitespace-only email takes the toast branch below.
			val string = (b.preferences as SharedPreferencesStore).sharedPreferences.getString("KEY_LOGIN_EMAIL", null)
			if (string != null && !string.isBlank()) {
				// pendingAction becomes the URI string that ProcessDeepLink parses, and the stored
				// email is passed as its second argument.
				b.launchMain(block = ProcessDeepLink(b, pendingAction, string))
			} else {
				val message = b.resources.getString(R.string.email_confirmation_sign_in_again_error)
				val toast = Toast(message)
				b.sendEvent(ShowErrorToast(toast))
				val troggler = b.troggler
				troggler.log(5, "Failed to retrieve user email during email confirmation, showing error toast..", null, mapOf())
			}
		} else {
			throw NoWhenBranchMatchedException()
		}
	}
}
