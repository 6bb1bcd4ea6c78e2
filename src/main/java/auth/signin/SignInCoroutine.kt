/*
 * Runs one credential sign-in for the view model. It sets isSigningIn to true, resolves an
 * activity from context, and requests a credential. A pending handle is used when present on API
 * 34 and later; otherwise it calls plain signIn. It then reports the failure exception or the ID
 * token to callbacks and sets isSigningIn back to false.
 */
package auth.signin

import android.content.Context
import android.os.Build
import androidx.credentials.PrepareGetCredentialResponse
import app.util.findActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

internal class SignInCoroutine(
	private val isSigningIn: (Boolean) -> Unit,
	private val context: Context,
	private val credentialManager: AccountService,
	private val getCredentialHandle: Ref.ObjectRef<Any?>,
	private val callbacks: SignInMethodsViewModel
) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		this.isSigningIn(true)
		// With no activity found, the coroutine ends here and makes no credential request.
		val activity = findActivity(this.context) ?: return

		val handle = this.getCredentialHandle.element
		// A prepared pending handle is only used on API 34 and later.
		val loginResult = if (Build.VERSION.SDK_INT >= 34 && handle != null) {
			// The holder is untyped, so this cast throws if something other than a pending handle
			// was stored.
			this.credentialManager.signInWithPendingHandle(activity, handle as PrepareGetCredentialResponse.PendingGetCredentialHandle)
		} else {
			this.credentialManager.signIn(activity, true)
		}

		// Failure carries the failure exception and IdTokenSuccess the token. Any other result
		// throws.
		if (loginResult is Failure) {
			callbacks.onSignInFailed(loginResult.exception)
			// The flag is cleared only after onSignInFailed returns.
			isSigningIn.invoke(false)
		} else {
			if (loginResult !is IdTokenSuccess) {
				throw NoWhenBranchMatchedException()
			}

			callbacks.onIdTokenReceived(loginResult.idToken)
			isSigningIn.invoke(false)
		}
	}
}
