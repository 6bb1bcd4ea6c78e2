package login

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first

/** The Firebase sign-in state as a flow. */
class LoginFlow(private val auth: FirebaseAuth) {

    /** Waits for a signed-in user ([userId] when given, else anyone). */
    suspend fun awaitFirst(userId: String?): FirebaseUser = callbackFlow {
        val listener = FirebaseAuth.AuthStateListener { trySend(it.currentUser) }
        auth.addAuthStateListener(listener)
        awaitClose { auth.removeAuthStateListener(listener) }
    }.first { it != null && (userId == null || it.uid == userId) }!!
}
