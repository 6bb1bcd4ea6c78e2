/*
 * Successful LoginResult; DefaultSignInHandler sets userInfo only when hasGuestAccount is false.
 */
package auth.signin

import app.account2.UserInfo

internal data class AccountSuccess(
    val hasGuestAccount: Boolean,
    val userInfo: UserInfo?,
) : LoginResult() {
    override fun toString(): String = "Success(hasGuestAccount=$hasGuestAccount, userInfo=$userInfo)"
}
