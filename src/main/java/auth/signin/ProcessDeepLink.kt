/*
 * Completes an email-link sign-in. It first applies a state transform to the view model, then
 * parses uriString, signs in with it and tokenString, and passes the result to HandleLoginResult
 * on the main dispatcher.
 */
package auth.signin

import android.net.Uri
import app.modules.ModuleConfigurator
import kotlinx.coroutines.CoroutineScope

internal class ProcessDeepLink(
	private val callbacks: SignInMethodsViewModel,
	private val uriString: String,
	private val tokenString: String
) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		val callbacks = this.callbacks
		// The cast is unchecked and only fails when updateState calls the function.
		callbacks.updateState(ModuleConfigurator(2) as (SignInMethodsModel.State) -> SignInMethodsModel.State)
		val uri = Uri.parse(this.uriString)
		val result = (callbacks.signInRepository as SignInRepositoryImpl).signInWithEmailLink(uri, this.tokenString)
		callbacks.launchMain { HandleLoginResult(result, callbacks)() }
	}
}
