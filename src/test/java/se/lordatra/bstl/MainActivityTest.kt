package se.lordatra.bstl

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import backend.BackendStandIn
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J28 from the app start: MainActivity opens on the home route, which shows the start page with the backend's data. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val backend = BackendStandIn().start().also { System.setProperty("bstl.backend", it.baseUrl) }

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @After
    fun stop() {
        backend.stop()
        System.clearProperty("bstl.backend")
    }

    @Test
    fun appStartShowsTheStartPageOnTheHomeRoute() {
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Welcome").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Order ahead and skip the line").assertExists()
    }
}
