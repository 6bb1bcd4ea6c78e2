/*
 * Callable wrapper that passes a prebuilt GetCredentialRequest and the held context to
 * AccountService.fetchUserWithOptions, returning its credential Result unchanged.
 */
package auth.signin

import android.content.Context
import androidx.credentials.GetCredentialResponse

class FetchUserWithWindowCoroutine(
    private val provider: AccountService,
    private val activity: Context,
    private val options: androidx.credentials.GetCredentialRequest,
) {
    suspend operator fun invoke(): Result<GetCredentialResponse> {
        return provider.fetchUserWithOptions(activity, options)
    }
}
