/*
 * Starts a sign-in from a plain click handler. Each invoke launches a new SignInCoroutine in
 * coroutineScope and returns at once. The shared handle reference is read only when that coroutine
 * runs, so a handle stored there before then is the one it sees.
 */
package auth.signin

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

internal class CredentialSignInAction(
	private val coroutineScope: CoroutineScope,
	private val isSigningIn: (Boolean) -> Unit,
	private val context: Context,
	private val credentialManager: AccountService,
	private val getCredentialHandle: Ref.ObjectRef<Any?>,
	private val callbacks: SignInMethodsViewModel
) : () -> Unit {

	override fun invoke() {
		coroutineScope.launch(block = SignInCoroutine(isSigningIn = isSigningIn, context = context, credentialManager = credentialManager, getCredentialHandle = getCredentialHandle, callbacks = callbacks))
	}
}
