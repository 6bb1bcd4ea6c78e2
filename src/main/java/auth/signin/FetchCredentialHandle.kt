package auth.signin

import android.os.Build
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

/**
 * Fills resultHolder with a prepared pending credential handle. Below API 34 it leaves the holder
 * untouched.
 */
internal class FetchCredentialHandle(
	private val resultHolder: Ref.ObjectRef<Any?>,
	private val credentialSource: AccountService
) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		if (Build.VERSION.SDK_INT >= 34) {
			// If prepareGetCredential returns null, this stores null and overwrites any earlier
			// handle.
			resultHolder.element = credentialSource.prepareGetCredential()?.pendingGetCredentialHandle
		}
	}
}
