/*
 * Turns sign-in inputs into a LoginResult by calling AuthRepository and mapping its AuthResult
 * through the shared toLoginResult extension. The inputs are a custom token, a Firebase Dynamic
 * Link with an access token, an email link, or a Google ID token. Each entry point chooses only
 * which repository call to make and which string resource to show when authentication fails for a
 * reason other than the network. The dynamic link path first resolves the link through Firebase
 * and stops with a Failed result if that step throws.
 */
package auth.signin

import android.content.res.Resources
import android.net.Uri
import app.account2.UserInfo
import authentication.AuthFailure
import authentication.AuthRepository
import authentication.AuthResult
import authentication.ExistingAccount
import authentication.MissingAccount
import com.google.firebase.FirebaseException
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import kotlinx.coroutines.tasks.await
import app.logging.ErrorLogger

internal class DefaultSignInHandler(
    private val resources: Resources,
    private val repository: AuthRepository,
    private val logger: ErrorLogger,
) : SignInHandler {

    /**
     * Unlike the other entry points, a failure here reports the shorter the_link_invalid message.
     */
    override suspend fun signInWithCustomToken(customToken: String): LoginResult =
        repository.lookupByToken(customToken).toLoginResult(R.string.the_link_invalid)

    override suspend fun resolveDynamicLink(
        intentLink: Uri,
        accessToken: String,
    ): LoginResult {
        val dynamicLinkTask = FirebaseDynamicLinks.getInstance().getDynamicLink(intentLink)
        // Any exception from resolving the link is logged and becomes a Failed result, so the
        // repository is only called with a resolved link.
        val dynamicLink = runCatching {
            dynamicLinkTask.await()
        }
            .onFailure { logger.error("Failed to login with dynamic link", it) }
            .getOrNull()
            ?: return Failed(resources.getString(R.string.failed_to_resolve_deep_link))

        return repository.signInWithToken(
            accessToken = accessToken,
            deepLink = dynamicLink.link.toString(),
        )
            .toLoginResult(R.string.the_link_invalid_please_try_again)
    }

    /** Signs in [email] with the email sign-in link [link]. */
    suspend fun signInWithEmailLink(link: Uri, email: String): LoginResult =
        repository.signInWithEmailLink(email, link.toString()).toLoginResult(R.string.the_link_invalid_please_try_again)

    /** Signs in with a Google ID token. */
    suspend fun signInWithToken(idToken: String): LoginResult =
        repository.signInWithGoogle(idToken).toLoginResult(R.string.google_sign_in_error)

    /**
     * ExistingAccount yields AccountSuccess with no UserInfo, while MissingAccount yields one
     * built from its own accessToken, userId and deepLink.
     */
    private fun AuthResult.toLoginResult(messageRes: Int): LoginResult =
        when (this) {
            is AuthFailure -> {
                logger.debug("Firebase user authentication Failure")
                // Only the error's cause is checked. If it is a FirebaseNetworkException or
                // FirebaseTooManyRequestsException, the result is the no_internet message with no
                // error log. Any other failure shows messageRes and is logged.
                val cause = error.cause as? FirebaseException
                if (cause is com.google.firebase.FirebaseNetworkException || cause is com.google.firebase.FirebaseTooManyRequestsException) {
                    Failed(resources.getString(R.string.no_internet))
                } else {
                    val unhandled = Failed(resources.getString(messageRes))
                    logger.error(
                        "Unhandled Firebase Auth exception: ${error.message}",
                        error,
                    )
                    unhandled
                }
            }

            ExistingAccount -> {
                logger.debug("Firebase user authentication SuccessExistingAccount")
                AccountSuccess(
                    hasGuestAccount = true,
                    userInfo = null,
                )
            }

            is MissingAccount -> {
                logger.debug("Firebase user authentication SuccessMissingAccount")
                AccountSuccess(
                    hasGuestAccount = false,
                    userInfo = UserInfo(accessToken, userId, deepLink),
                )
            }
        }
}
