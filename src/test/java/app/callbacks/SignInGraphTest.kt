package app.callbacks

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.lordatra.bstl.ComposeHost

/** J19: the sign-in graph (ScreenLambda kind 12): an entered email continues to "check your inbox" for that email. */
@RunWith(RobolectricTestRunner::class)
class SignInGraphTest {
    @get:Rule
    val host = ComposeHost()

    @Test
    fun anEnteredEmailContinuesToTheCheckYourInboxScreen() {
        lateinit var nav: NavHostController
        host.compose.setContent {
            nav = rememberNavController()
            NavHost(nav, startDestination = "email_input_route") { ScreenLambda(nav, { _: String -> }, { }, 12).invoke(this) }
        }
        host.compose.onNodeWithText("Continue").performClick()
        // Nothing entered: the action stays off.
        assertEquals("email_input_route", nav.currentDestination?.route)

        host.compose.onNode(hasSetTextAction()).performTextInput("a@b.se")
        host.compose.onNodeWithText("Continue").performClick()
        host.compose.waitForIdle()
        assertEquals("email_confirmation_route", nav.currentDestination?.route)
        host.compose.onNodeWithText(host.compose.activity.getString(app.R.string.check_your_inbox, "a@b.se")).assertExists()
    }
}
