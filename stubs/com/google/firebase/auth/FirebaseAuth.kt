// Stands in for Firebase Auth's com.google.firebase.auth.FirebaseAuth (firebase-auth is not served by Maven Central):
// the shared instance records the email sign-in links asked for (no mail is sent), signs in with a custom token (email-link sign-in) or a Google ID token credential, both JWTs
// whose payload names the user ("uid" in a custom token, "sub" in an ID token), and keeps the signed-in user.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.json.JSONObject

class FirebaseAuth private constructor() {

    /** The signed-in user, null when nobody is signed in. */
    @Volatile
    var currentUser: FirebaseUser? = null
        private set(value) {
            field = value
            listeners.forEach { it.onAuthStateChanged(this) }
        }

    private val listeners = java.util.concurrent.CopyOnWriteArrayList<AuthStateListener>()

    /** Told of every sign-in and sign-out, and once right away with the current state. */
    fun interface AuthStateListener {
        fun onAuthStateChanged(auth: FirebaseAuth)
    }

    fun addAuthStateListener(listener: AuthStateListener) {
        listeners += listener
        listener.onAuthStateChanged(this)
    }

    fun removeAuthStateListener(listener: AuthStateListener) {
        listeners -= listener
    }

    fun signInWithCustomToken(token: String): Task<AuthResult> = signIn(token, "uid")

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> = signIn(credential.idToken, "sub", "google.com")

    /** True for an email sign-in link: mode=signIn with a one-time code, on the link or on the link it wraps. */
    fun isSignInWithEmailLink(link: String): Boolean {
        val uri = android.net.Uri.parse(link)
        val inner = uri.getQueryParameter("link")?.let { android.net.Uri.parse(it) }
        return listOfNotNull(uri, inner).any { it.getQueryParameter("mode") == "signIn" && !it.getQueryParameter("oobCode").isNullOrEmpty() }
    }

    /** Signs in the user of [email] (the same id for the same address) when [link] is an email sign-in link. */
    fun signInWithEmailLink(email: String, link: String): Task<AuthResult> {
        if (!isSignInWithEmailLink(link) || email.isBlank()) {
            return Tasks.forException(FirebaseAuthException("ERROR_INVALID_ACTION_CODE", "The sign-in link is not valid."))
        }
        val user = FirebaseUser("email-" + Integer.toHexString(email.trim().lowercase().hashCode()), email.trim())
        currentUser = user
        return Tasks.forResult(AuthResult(user))
    }

    fun signOut() {
        currentUser = null
    }

    /** The sign-in links asked for, each address with its link's settings; no mail is sent. */
    val signInLinkRequests: MutableList<Pair<String, ActionCodeSettings>> = java.util.concurrent.CopyOnWriteArrayList()

    /** Asks for an email sign-in link to [email]: recorded in [signInLinkRequests]. */
    fun sendSignInLinkToEmail(email: String, actionCodeSettings: ActionCodeSettings): Task<Void?> {
        signInLinkRequests += email to actionCodeSettings
        return Tasks.forResult(null)
    }

    private fun signIn(token: String, claim: String, providerId: String = "firebase"): Task<AuthResult> {
        val payload = runCatching {
            JSONObject(String(java.util.Base64.getUrlDecoder().decode(token.split('.')[1])))
        }.getOrNull()
        val uid = payload?.optString(claim)?.takeIf { it.isNotEmpty() }
            ?: return Tasks.forException(FirebaseAuthException("ERROR_INVALID_CUSTOM_TOKEN", "The token is not valid."))
        val user = FirebaseUser(uid, payload.optString("email").takeIf { it.isNotEmpty() }, listOf(UserInfo(providerId)))
        currentUser = user
        return Tasks.forResult(AuthResult(user))
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}

/** Stands in for firebase-auth's ActionCodeSettings: the address an emailed link leads to, and whether the app opens it. */
class ActionCodeSettings private constructor(val url: String, private val handleCodeInApp: Boolean) {
    fun canHandleCodeInApp(): Boolean = handleCodeInApp

    class Builder {
        private var url = ""
        private var handleCodeInApp = false
        fun setUrl(url: String) = apply { this.url = url }
        fun setHandleCodeInApp(status: Boolean) = apply { handleCodeInApp = status }
        fun build() = ActionCodeSettings(url, handleCodeInApp)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

/** Stands in for firebase-auth's FirebaseUser: the signed-in user's id and email, and the providers it signed in with. */
class FirebaseUser(val uid: String, val email: String?, val providerData: List<UserInfo> = listOf(UserInfo("password")))

/** Stands in for firebase-auth's UserInfo: one provider's view of the user ("google.com", "password", …). */
class UserInfo(val providerId: String)

/** Stands in for firebase-auth's AuthResult: the user a sign-in produced. */
class AuthResult(val user: FirebaseUser?)

/** Stands in for firebase-auth's AuthCredential, here only the Google ID token kind. */
open class AuthCredential(val idToken: String)

/** Stands in for firebase-auth's GoogleAuthProvider: makes a credential of a Google ID token. */
object GoogleAuthProvider {
    @JvmStatic
    fun getCredential(idToken: String, accessToken: String?): AuthCredential = AuthCredential(idToken)
}

/** Stands in for firebase-auth's FirebaseAuthException: a sign-in refused, with its error code. */
open class FirebaseAuthException(val errorCode: String, message: String) : com.google.firebase.FirebaseException(message)
