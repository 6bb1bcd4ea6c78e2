package authentication

import app.model.ApiError
import app.result.Outcome
import app.user.UserRepository
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.lordatra.bstl.core.dto.user.UserDto
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.tasks.await

/** Signs in to Firebase, then checks whether the backend already has the user's profile. */
class AuthRepository(private val auth: FirebaseAuth, private val users: UserRepository) {

    /** Signs in with the custom token of an email link. */
    suspend fun lookupByToken(customToken: String): AuthResult = signInWithToken(customToken, null)

    /** Signs in with the custom token [accessToken]; [deepLink] is the link it came with. */
    suspend fun signInWithToken(accessToken: String, deepLink: String?): AuthResult =
        signIn(accessToken, deepLink) { auth.signInWithCustomToken(accessToken).await().user?.uid }

    /** Signs in [email] with the email sign-in link [link]. */
    suspend fun signInWithEmailLink(email: String, link: String): AuthResult =
        signIn(link, link) { auth.signInWithEmailLink(email, link).await().user?.uid }

    /** Signs in with a Google ID token. */
    suspend fun signInWithGoogle(idToken: String): AuthResult =
        signIn(idToken, null) { auth.signInWithCredential(GoogleAuthProvider.getCredential(idToken, null)).await().user?.uid }

    /** Signs the user out; [userInitiated] is true when the user chose to. Emits once when done. */
    fun signOut(userInitiated: Boolean): Flow<Outcome<Unit>> = flow {
        auth.signOut()
        emit(Outcome.Success(Unit))
    }

    /**
     * The signed-in user's profile, loaded now and again on every sign-in and sign-out (nobody signed in:
     * ENTITY_NOT_FOUND), and each user kept later (a saved one) as a loaded one.
     */
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    fun userLoads(): Flow<Outcome<UserDto>> = merge(callbackFlow {
        val listener = FirebaseAuth.AuthStateListener { trySend(it.currentUser?.uid) }
        auth.addAuthStateListener(listener)
        awaitClose { auth.removeAuthStateListener(listener) }
    }.flatMapLatest { users.loadUser(true) }, users.userState.drop(1).mapNotNull { it.user?.let { user -> Outcome.Success(user) } })

    private suspend fun signIn(token: String, deepLink: String?, firebaseSignIn: suspend () -> String?): AuthResult {
        val userId = try {
            firebaseSignIn() ?: return AuthFailure(IllegalStateException("Signed in without a user"))
        } catch (e: Exception) {
            // The Firebase exception is kept as the cause, where the result's readers look for it.
            return AuthFailure(Exception("Firebase sign-in failed: ${e.message}", e))
        }
        return when (val user = users.loadUser(true).first()) {
            is Outcome.Success -> ExistingAccount
            is Outcome.Failure ->
                if (user.error.code == ApiError.ENTITY_NOT_FOUND) MissingAccount(token, userId, deepLink)
                else AuthFailure(user.error.cause as? Exception ?: IllegalStateException(user.error.message))
        }
    }
}
