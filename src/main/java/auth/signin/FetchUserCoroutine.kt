/*
 * Callable wrapper returning AccountService.fetchUser's credential Result for the held context,
 * always passing false.
 */
package auth.signin

import android.content.Context
import androidx.credentials.GetCredentialResponse

class FetchUserCoroutine(private val provider: AccountService, private val activity: Context) {
    suspend operator fun invoke(): Result<GetCredentialResponse> {
        return provider.fetchUser(activity, false)
    }
}
