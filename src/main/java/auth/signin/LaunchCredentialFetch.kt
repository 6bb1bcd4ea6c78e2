package auth.signin

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Starts FetchCredentialHandle in the captured coroutineScope rather than the receiving scope, so
 * the fetch's lifetime follows coroutineScope.
 */
internal class LaunchCredentialFetch(
	private val coroutineScope: CoroutineScope,
	private val resultHolder: Ref.ObjectRef<Any?>,
	private val credentialSource: AccountService
) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		coroutineScope.launch(block = FetchCredentialHandle(resultHolder, credentialSource))
	}
}
