/*
 * Robolectric tests that launch the whole app on backend data read from a JSON resource. Before
 * loading, the config's null terms entry is replaced with a terms URL, so the account tab shows a
 * terms link. Each test signs user u1 in through FirebaseAuth, navigates to the profile route and
 * waits for the user's email before acting. The @After method signs out again, so each test starts
 * signed out. The tests cover the contact form's empty-send errors, the account details form
 * prefilled with the user's name and phone, and saving a name: a valid name returns to the tab
 * showing it, while a blank one stays on the details screen with an error.
 */
package app.account

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import app.R
import backend.StandInData
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.lordatra.bstl.AppLaunchFixture
import java.util.Base64

/** From the running app: the signed-in user's account tab, its contact form and account details. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class AccountTabFromAppTest : AppLaunchFixture(
    StandInData.load(StandInData::class.java.getResource("/backend/data.json")!!.readText()
        .replace("\"terms\": null", "\"terms\": \"https://shop.example/terms\"")),
) {
    private val auth = FirebaseAuth.getInstance()

    @After
    fun signOutOfFirebase() = auth.signOut()

    /** Signs u1 (Ann Andersson, +46701234567) in and opens the account tab. */
    private fun openTheAccountTab() {
        // The token has three dot-separated parts; the middle one is the unpadded Base64url
        // encoding of the JSON {"uid":"u1"}.
        auth.signInWithCustomToken("h." + Base64.getUrlEncoder().withoutPadding().encodeToString("{\"uid\":\"u1\"}".toByteArray()) + ".s")
        onNavController { it.navigate("profile_route") }
        // The email appears on the user's card, so seeing it means the signed-in user has loaded.
        waitForText("ann@example.com")
    }

    @Test
    fun contactUsOpensTheContactFormWhoseEmptySendShowsTheFieldErrors() {
        openTheAccountTab()
        // The title, and the app config's terms link (it has no privacy link).
        waitForText("Your details")
        waitForText("Terms of use")
        assertEquals(false, shown("Privacy policy"))
        compose.onNodeWithText("Contact BSTL").performClick()
        waitUntil("contact_us") { currentRoute == "contact_us" }
        // The contact route receives the signed-in user's email as its "email" navigation
        // argument.
        assertEquals("ann@example.com", navController.currentBackStackEntry!!.arguments?.getString("email"))
        waitForText("Send")
        compose.onNodeWithText("Send").performClick()
        // One empty send shows both field errors together: the topic error and the message error.
        waitForText(compose.activity.getString(feedback.R.string.topic_is_empty_error))
        waitForText(compose.activity.getString(feedback.R.string.feedback_empty_error))
    }

    @Test
    fun theUsersCardOpensAccountDetailsWithTheUsersNameAndPhone() {
        openTheAccountTab()
        compose.onNodeWithText("ann@example.com").performClick()
        waitUntil("account_details_route") { currentRoute == "account_details_route" }
        // Matching on a set-text action as well as the text finds the editable field, not any
        // plain Text showing the same name.
        waitUntil("the name field") { compose.onAllNodes(hasSetTextAction() and hasText("Ann Andersson")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction() and hasText("Name")).assertExists()
        // The stored +46701234567 appears split: the field holds the national part and the +46
        // country code is shown separately, as the next line checks.
        compose.onNode(hasSetTextAction() and hasText("701234567") and hasText("Phone number")).assertExists()
        waitForText("+46")
    }

    /** Opens u1's account details from the account tab's user card and saves [name] in place of Ann Andersson. */
    private fun saveTheName(name: String) {
        openTheAccountTab()
        compose.onNodeWithText("ann@example.com").performClick()
        val nameField = hasSetTextAction() and hasText("Ann Andersson")
        waitUntil("the name field") { compose.onAllNodes(nameField).fetchSemanticsNodes().isNotEmpty() }
        // performTextReplacement replaces the field's whole content, so passing "" blanks the
        // name.
        compose.onNode(nameField).performTextReplacement(name)
        compose.onNodeWithText(compose.activity.getString(R.string.save)).performClick()
    }

    @Test
    fun savedDetailsShowTheSavedToastAndTheAccountTabThenShowsTheNewName() {
        saveTheName("Ann Berg")
        waitForText(compose.activity.getString(R.string.details_saved_toast))
        compose.onNodeWithText(compose.activity.getString(R.string.close)).performClick()
        waitUntil("profile_route") { currentRoute == "profile_route" }
        // The user's card and the member card.
        waitUntil("the new name on the account tab") { !shown("Ann Andersson") }
        // A single node carrying both the email and the new name is the user's card.
        compose.onNode(hasText("ann@example.com") and hasText("Ann Berg")).assertExists()
    }

    @Test
    fun aBlankNameSavedShowsTheErrorMessageOnTheAccountDetails() {
        saveTheName("")
        waitForText(compose.activity.getString(R.string.error_generic_message))
        // A failed save leaves navigation on the account details route.
        assertEquals("account_details_route", currentRoute)
    }
}
