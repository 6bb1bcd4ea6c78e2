package app.placedetails

import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import backend.BackendStandIn
import backend.StandInData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.lordatra.bstl.MainActivity

/**
 * J34 from the running app (MainActivity against the stand-in serving [data]): place_detail_route draws the
 * place-details screen (ComposeLambda kind 18, ContentLayout kind 3) over the Koin view model with the stand-in's p1.
 */
abstract class PlaceDetailRoute(data: StandInData) {
    private val backend = BackendStandIn(data).start().also { System.setProperty("bstl.backend", it.baseUrl) }

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @After
    fun stop() {
        backend.stop()
        System.clearProperty("bstl.backend")
    }

    fun openPlace() = compose.runOnUiThread { compose.activity.appState!!.navController.navigateToPlaceDetails("p1", "", null, null, null) }

    /** Advances the clock by hand (loading indicators never idle) until [text] shows. */
    fun waitFor(text: String) {
        compose.mainClock.autoAdvance = false
        val end = System.currentTimeMillis() + 20_000
        while (compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isEmpty()) {
            check(System.currentTimeMillis() < end) { "No $text" }
            compose.mainClock.advanceTimeBy(100)
            Thread.sleep(50)
        }
    }
}

@RunWith(RobolectricTestRunner::class)
class PlaceDetailRouteTest : PlaceDetailRoute(StandInData.load()) {
    @Test
    fun eatHereListsThePlacesTablesAndSaveOpensTheMenusWithTheChosenTable() {
        openPlace()
        waitFor("Eat here")
        compose.onNodeWithText("Takeaway").assertExists()
        compose.onNodeWithText("Eat here").performClick()
        waitFor("Where do you sit?")
        // The sheet's radios: Terrace (the area); once it is chosen, its tables 4 and 5 follow it.
        val radios = isSelectable() and hasAnySibling(hasText("Where do you sit?"))
        compose.onNode(radios).performClick()
        waitFor("Table 5")
        compose.onAllNodes(radios)[1].performClick()
        compose.mainClock.advanceTimeBy(100)
        compose.onNodeWithText("Save").performClick()
        waitFor("Lunch")

        val nav = compose.activity.appState!!.navController
        assertEquals("menus_route", nav.currentDestination?.route)
        val args = nav.currentBackStackEntry?.arguments!!
        assertEquals("t4", args.getString("eatHereNodeResourceId"))
        assertEquals("EAT_AT_RESTAURANT", args.getString("deliveryMethodValue"))
    }
}

/** p1 names its eat-here root, but the backend has no tree for it. */
@RunWith(RobolectricTestRunner::class)
class PlaceDetailRouteErrorTest : PlaceDetailRoute(StandInData.load().copy(eatHere = emptyList())) {
    @Test
    fun aPlaceWhoseEatHereTreeFailsToLoadShowsTheErrorWithARetry() {
        openPlace()
        waitFor("Try reloading")
        assertEquals(0, compose.onAllNodesWithText("Takeaway").fetchSemanticsNodes().size)
    }
}
