package app.auth

import app.session.SessionStore
import com.google.firebase.auth.FirebaseAuth

/** Signs the user out of Firebase and forgets the stored session. */
class SignOutUseCase(private val store: SessionStore) {
    fun execute() {
        FirebaseAuth.getInstance().signOut()
        store.clear()
    }
}
