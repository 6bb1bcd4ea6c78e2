/*
 * Callable wrapper that behaves like FetchUserCoroutine: it calls AccountService.fetchUser with
 * the held context and false.
 */
package auth.signin

import android.content.Context
import androidx.credentials.GetCredentialResponse

class FetchUserDefaultCoroutine(private val provider: AccountService, private val activity: Context) {
    suspend operator fun invoke(): Result<GetCredentialResponse> {
        return provider.fetchUser(activity, false)
    }
}
