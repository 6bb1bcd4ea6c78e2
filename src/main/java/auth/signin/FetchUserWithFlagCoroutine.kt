package auth.signin

import android.content.Context

class FetchUserWithFlagCoroutine(
    private val provider: AccountService,
    private val activity: Context,
    private val flag: Boolean,
) {
    /**
     * Passes the stored flag through to fetchUser unchanged.
     */
    suspend operator fun invoke(): Result<AccountResult> {
        return provider.fetchUser(activity, flag)
    }
}
