package auth.signin

import android.net.Uri

/** Signs in from an email link: its custom token, or the dynamic link that carries it. */
internal interface SignInHandler {
    suspend fun signInWithCustomToken(customToken: String): LoginResult

    suspend fun resolveDynamicLink(intentLink: Uri, accessToken: String): LoginResult
}
