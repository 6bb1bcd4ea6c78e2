package profile

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import app.account.AccountScreen
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.lordatra.bstl.BackendStandInFixture
import se.lordatra.bstl.ComposeHost
import java.util.Base64

/** The account tab of a signed-in member shows the profile's member card (ProfileViewModel from the app's Koin). */
@RunWith(RobolectricTestRunner::class)
class ProfileTabTest : BackendStandInFixture() {
    @get:Rule
    val host = ComposeHost()

    private val auth = FirebaseAuth.getInstance()

    @After
    fun signOutOfFirebase() {
        auth.signOut()
    }

    @Test
    fun signedInMemberSeesTheMemberCardWithTheMembershipNumber() {
        auth.signInWithCustomToken("h." + Base64.getUrlEncoder().withoutPadding().encodeToString("{\"uid\":\"u1\"}".toByteArray()) + ".s")
        host.compose.setContent { AccountScreen(null, null as app.common.SignInState?, {}, { _: Any? -> }, {}, { _: Any?, _: Any?, _: Any? -> }, {}, null, currentComposer, 0) }
        // The backend's u1 is a member (loyalty on in the app config): the card line carries the membership number.
        host.compose.waitUntil(10_000) { host.compose.onAllNodes(hasText("Your  number: u1")).fetchSemanticsNodes().isNotEmpty() }
        // The member card above, and the account view model's loaded user below.
        host.compose.waitUntil(10_000) { host.compose.onAllNodes(hasText("Ann Andersson")).fetchSemanticsNodes().size == 2 }
    }
}
