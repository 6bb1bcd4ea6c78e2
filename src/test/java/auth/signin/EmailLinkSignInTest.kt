/*
 * Passes sign-in links and an email to DefaultSignInHandler.signInWithEmailLink and checks both
 * the FirebaseAuth user and the returned result. A link with mode=signIn signs the email in and
 * yields a registration result that carries the link. A link without that mode fails and signs
 * nobody in.
 */
package auth.signin

import android.net.Uri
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

/** The emailed sign-in link, with the stored email, completes the sign-in. */
@RunWith(RobolectricTestRunner::class)
class EmailLinkSignInTest {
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

    @Test
    fun signInLinkSignsInTheStoredEmail() = runBlocking {
        val link = "https://bstl.example/signin?mode=signIn&oobCode=abc"
        // The uid is read from Firebase after the call, because the expected result embeds the uid
        // this sign-in created.
        val result = handler.signInWithEmailLink(Uri.parse(link), "a@b.se")
        val uid = auth.currentUser!!.uid
        assertEquals("a@b.se", auth.currentUser!!.email)
        // Nobody of that email is registered yet: the sign-in goes on to registration with the link.
        assertEquals(AccountSuccess(false, UserInfo(link, uid, link)), result)
    }

    @Test
    fun linkWithoutSignInModeIsRefused() = runBlocking {
        // Only mode is missing here; an oobCode alone is refused.
        val result = handler.signInWithEmailLink(Uri.parse("https://bstl.example/signin?oobCode=abc"), "a@b.se")
        // The message is the_link_invalid_please_try_again, not the the_link_invalid string used
        // for a bad custom token.
        assertEquals(Failed(resources.getString(R.string.the_link_invalid_please_try_again)), result)
        assertEquals(null, auth.currentUser)
    }
}
