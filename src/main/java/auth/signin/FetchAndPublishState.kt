/*
 * Signs in with queryKey inside the current coroutine, then hands the result to HandleLoginResult
 * on the main dispatcher through launchMain.
 */
package auth.signin

import kotlinx.coroutines.CoroutineScope

internal class FetchAndPublishState(
	private val callbacks: SignInMethodsViewModel,
	private val queryKey: String
) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		val callbacks = this.callbacks
		val result = (callbacks.signInRepository as SignInRepositoryImpl).signInWithToken(queryKey)
		callbacks.launchMain { HandleLoginResult(result, callbacks)() }
	}
}
