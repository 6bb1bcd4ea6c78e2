/*
 * Renders MemberCardSection twice with the same texts, once for a user with a membership and once
 * without, and checks both number lines.
 */
package app.ui.progress

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.onNodeWithText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import profile.ProfileTexts
import se.lordatra.bstl.ComposeHost
import user.Membership
import user.User

/** The member card: the card's label and the member's loyalty number, or "-" without a membership. */
@RunWith(RobolectricTestRunner::class)
class MemberCardSectionTest {
    @get:Rule val host = ComposeHost()

    @Test
    fun showsTheMembershipNumberUnderTheLowercasedCardLabel() {
        // Bonus Card is the card label. Each expected line shows it lowercased after Your and
        // before number:, followed by 12345 for Ann or - for Bo, whose Membership is null.
        val texts = ProfileTexts("Profile", null, "Bonus Card", null, null)
        host.compose.setContent {
            // Both sections share one composition root, and each must produce its own line.
            UiHelpers.MemberCardSection(User("Ann", Membership("12345")), texts, false, null, {}, currentComposer, 0)
            UiHelpers.MemberCardSection(User("Bo", null), texts, false, null, {}, currentComposer, 0)
        }
        host.compose.onNodeWithText("Your bonus card number: 12345").assertExists()
        host.compose.onNodeWithText("Your bonus card number: -").assertExists()
    }
}
