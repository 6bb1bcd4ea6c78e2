/*
 * Signs in through DefaultSignInHandler, backed by AuthRepository, FirebaseAuth and a
 * UserRepository aimed at a started BackendStandIn. It checks the result for a new uid, a known
 * uid and an unparseable token. After each test Firebase is signed out and the backend stopped.
 */
package auth.signin

import androidx.test.core.app.ApplicationProvider
import app.account2.UserInfo
import app.data.network.HttpClientProvider
import app.logging.ErrorLogger
import app.user.UserRepository
import authentication.AuthRepository
import backend.BackendStandIn
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import network.NetworkConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Base64

/** An email-link token signs in and turns into an account to load, one to register, or a message. */
@RunWith(RobolectricTestRunner::class)
class DefaultSignInHandlerTest {
    private val backend = BackendStandIn().start()
    private val auth = FirebaseAuth.getInstance()
    private val resources = ApplicationProvider.getApplicationContext<android.content.Context>().resources
    private val handler = DefaultSignInHandler(
        resources,
        AuthRepository(auth, UserRepository(HttpClientProvider(NetworkConfig(backend.baseUrl))) { auth.currentUser?.uid }),
        ErrorLogger(),
    )

    @After
    fun stop() {
        auth.signOut()
        backend.stop()
    }

    /**
     * Builds three dot-separated parts, the middle an unpadded URL-safe Base64 JSON object holding
     * the uid and the outer two fixed text.
     */
    private fun token(uid: String) =
        "h." + Base64.getUrlEncoder().withoutPadding().encodeToString("{\"uid\":\"$uid\"}".toByteArray()) + ".s"

    @Test
    fun newUserIsToRegisterWithTheTokenAndId() = runBlocking {
        val token = token("u9")
        // For u9 the result carries false and a UserInfo with the token itself, the uid and null.
        assertEquals(AccountSuccess(false, UserInfo(token, "u9", null)), handler.signInWithCustomToken(token))
    }

    @Test
    fun knownUserIsLoadedAfterSignIn() = runBlocking {
        // u1 gives true with no UserInfo, and Firebase then reports u1 as the current user.
        assertEquals(AccountSuccess(true, null), handler.signInWithCustomToken(token("u1")))
        assertEquals("u1", auth.currentUser?.uid)
    }

    @Test
    fun invalidTokenGivesTheInvalidLinkMessage() = runBlocking {
        // A token without the dot-separated parts fails with the the_link_invalid string and
        // leaves nobody signed in.
        assertEquals(Failed(resources.getString(R.string.the_link_invalid)), handler.signInWithCustomToken("not-a-token"))
        assertEquals(null, auth.currentUser)
    }
}
