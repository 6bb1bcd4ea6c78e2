package auth.signin

import android.content.Context

class FetchUserCoroutine(private val provider: AccountService, private val activity: Context) {
    /**
     * Always calls fetchUser with the flag set to false.
     */
    suspend operator fun invoke(): Result<AccountResult> {
        return provider.fetchUser(activity, false)
    }
}
