/*
 * Callable wrapper forwarding the held context and a flag chosen at construction to
 * AccountService.fetchUser, returning its Result.
 */
package auth.signin

import android.content.Context
import androidx.credentials.GetCredentialResponse

class FetchUserWithFlagCoroutine(
    private val provider: AccountService,
    private val activity: Context,
    private val flag: Boolean,
) {
    suspend operator fun invoke(): Result<GetCredentialResponse> {
        return provider.fetchUser(activity, flag)
    }
}
