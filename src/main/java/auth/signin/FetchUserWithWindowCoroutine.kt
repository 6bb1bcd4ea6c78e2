package auth.signin

import android.content.Context

class FetchUserWithWindowCoroutine(
    private val provider: AccountService,
    private val activity: Context,
    private val options: androidx.credentials.GetCredentialRequest,
) {
    /**
     * Uses the options variant of the fetch rather than the flag variant.
     */
    suspend operator fun invoke(): Result<AccountResult> {
        return provider.fetchUserWithOptions(activity, options)
    }
}
