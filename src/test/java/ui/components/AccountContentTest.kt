/*
 * Renders AccountContent for a signed-in state that has a contact email, using the
 * AccountViewModel from the global Koin context. It checks that the settings and terms rows exist
 * and that tapping the contact row hands the contact address, the user's name and the user's email
 * to the contact callback. It also checks that tapping sign out puts a sign-out dialog into the
 * view model's state.
 */
package ui.components

import androidx.compose.ui.Modifier
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.account.AccountViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.koin.core.context.GlobalContext
import se.lordatra.bstl.BackendStandInFixture
import se.lordatra.bstl.ComposeHost
import ui.account.AccountState

/** The account screen: profile, contact row, legal links, settings and the sign-out button. */
@RunWith(RobolectricTestRunner::class)
class AccountContentTest : BackendStandInFixture() {
    @get:Rule val host = ComposeHost()

    @Test
    fun signedInUserContactsSupportAndAsksToSignOut() {
        val vm = GlobalContext.get().get<AccountViewModel>()
        val state = AccountState(
            title = "Account", isSignedIn = true, userName = "Ann", userPhone = "701234567", userEmail = "ann@example.com",
            showContactEmail = true, contactEmail = "help@example.com", primaryLinkUrl = "https://example.com/terms.pdf",
        )
        // Stays null until the contact callback runs, so the equality check below also proves that
        // the tap reached that callback.
        var contact: List<String?>? = null
        host.compose.setContent {
            AccountContent(state, vm, {}, {}, { to, name, email -> contact = listOf(to, name, email) }, {}, {}, Modifier)
        }
        host.compose.onNodeWithText("Settings").assertExists()
        host.compose.onNodeWithText("Terms of use").assertExists()
        host.compose.onNodeWithText("Contact help@example.com").performClick()
        assertEquals(listOf("help@example.com", "Ann", "ann@example.com"), contact)
        host.compose.onNodeWithText("Sign out").performClick()
        assertNotNull(vm.state.signOutDialog)
    }
}
