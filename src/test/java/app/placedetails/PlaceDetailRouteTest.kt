package app.placedetails

import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import backend.StandInData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.lordatra.bstl.AppLaunchFixture

/**
 * Place details from the running app (MainActivity against the stand-in): place_detail_route draws the place-details screen
 * (ComposeLambda kind 18, ContentLayout kind 3) over the Koin view model with the stand-in's p1.
 */
@RunWith(RobolectricTestRunner::class)
class PlaceDetailRouteTest : AppLaunchFixture() {
    @Test
    fun eatHereListsThePlacesTablesAndSaveOpensTheMenusWithTheChosenTable() {
        onNavController { it.navigateToPlaceDetails("p1", "", null, null, null) }
        waitForText("Eat here")
        compose.onNodeWithText("Takeaway").assertExists()
        compose.onNodeWithText("Eat here").performClick()
        waitForText("Where do you sit?")
        // The sheet's radios: Terrace (the area); once it is chosen, its tables 4 and 5 follow it.
        val radios = isSelectable() and hasAnySibling(hasText("Where do you sit?"))
        compose.onNode(radios).performClick()
        waitForText("Table 5")
        compose.onAllNodes(radios)[1].performClick()
        compose.mainClock.advanceTimeBy(100)
        compose.onNodeWithText("Save").performClick()
        waitForText("Lunch")

        assertEquals("menus_route", currentRoute)
        val args = navController.currentBackStackEntry?.arguments!!
        assertEquals("t4", args.getString("eatHereNodeResourceId"))
        assertEquals("EAT_AT_RESTAURANT", args.getString("deliveryMethodValue"))
    }
}

/** p1 names its eat-here root, but the backend has no tree for it. */
@RunWith(RobolectricTestRunner::class)
class PlaceDetailRouteErrorTest : AppLaunchFixture(StandInData.load().copy(eatHere = emptyList())) {
    @Test
    fun aPlaceWhoseEatHereTreeFailsToLoadShowsTheErrorWithARetry() {
        onNavController { it.navigateToPlaceDetails("p1", "", null, null, null) }
        waitForText("Try reloading")
        assertEquals(0, compose.onAllNodesWithText("Takeaway").fetchSemanticsNodes().size)
    }
}
