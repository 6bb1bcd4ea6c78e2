/*
 * Asks Credential Manager for a Google ID token credential and turns the answer into a
 * TokenResult. A sign-in runs through fetchUser, which builds the request, then
 * fetchUserWithOptions, which catches any exception from getCredential into a Result, then
 * toTokenResult. The pending-handle path skips building a request, since the handle comes from
 * prepareGetCredential. Every request built here carries the same serverClientId.
 */
package auth.signin

import android.content.Context
import android.os.Bundle
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.GetCustomCredentialOption
import androidx.credentials.PrepareGetCredentialResponse

/**
 * Google sign-in through Credential Manager: asks for a Google ID token credential for [serverClientId]
 * and reads the token out of the answer.
 */
class AccountService(private val credentialManager: CredentialManager, private val serverClientId: String) {

    /**
     * Never throws for a failed request: the exception is caught and comes back as a Failure.
     */
    internal suspend fun signIn(activity: Context, filterByAuthorizedAccounts: Boolean): TokenResult =
        fetchUser(activity, filterByAuthorizedAccounts).toTokenResult()

    /**
     * The handle is expected from prepareGetCredential's response, whose request always filters by
     * authorized accounts.
     */
    internal suspend fun signInWithPendingHandle(
        activity: Context,
        handle: PrepareGetCredentialResponse.PendingGetCredentialHandle,
    ): TokenResult = runCatching { credentialManager.getCredential(activity, handle) }.toTokenResult()

    /** Prepares the request ahead (API 34+); null when that fails. */
    suspend fun prepareGetCredential(): PrepareGetCredentialResponse? =
        runCatching { credentialManager.prepareGetCredential(request(true)) }.getOrNull()

    suspend fun fetchUser(activity: Context, filterByAuthorizedAccounts: Boolean): Result<GetCredentialResponse> =
        fetchUserWithOptions(activity, request(filterByAuthorizedAccounts))

    suspend fun fetchUserWithOptions(activity: Context, options: GetCredentialRequest): Result<GetCredentialResponse> =
        runCatching { credentialManager.getCredential(activity, options) }

    /**
     * Builds a request holding a single custom option of the Google ID token type.
     */
    private fun request(filterByAuthorizedAccounts: Boolean): GetCredentialRequest {
        val data = Bundle().apply {
            // Each key is the library package name plus a suffix, as used in the token lookup
            // below.
            putString("$GOOGLE_ID.BUNDLE_KEY_SERVER_CLIENT_ID", serverClientId)
            putBoolean("$GOOGLE_ID.BUNDLE_KEY_FILTER_BY_AUTHORIZED_ACCOUNTS", filterByAuthorizedAccounts)
        }
        // The same bundle serves as both the request data and the candidate query data; false
        // means no system provider is required.
        return GetCredentialRequest(listOf(GetCustomCredentialOption(TYPE_GOOGLE_ID_TOKEN, data, data, false)))
    }

    /**
     * A token is returned only for a CustomCredential of the Google ID token type whose bundle
     * holds the token string; any other credential becomes a Failure naming its type. A
     * non-Exception throwable is wrapped in a RuntimeException, so Failure always holds an
     * Exception.
     */
    private fun Result<GetCredentialResponse>.toTokenResult(): TokenResult = fold(
        onSuccess = {
            val credential = it.credential
            val token = (credential as? CustomCredential)?.takeIf { c -> c.type == TYPE_GOOGLE_ID_TOKEN }
                ?.data?.getString("$GOOGLE_ID.BUNDLE_KEY_ID_TOKEN")
            if (token != null) IdTokenSuccess(token) else Failure(IllegalStateException("Unexpected credential ${credential.type}"))
        },
        onFailure = { Failure(it as? Exception ?: RuntimeException(it)) },
    )

    companion object {
        private const val GOOGLE_ID = "com.google.android.libraries.identity.googleid"
        // Public so callers can compare it with a credential's type.
        const val TYPE_GOOGLE_ID_TOKEN = "$GOOGLE_ID.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL"
    }
}
