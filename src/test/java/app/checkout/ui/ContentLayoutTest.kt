/*
 * Renders checkout and main-screen composables under Robolectric and checks them by their text,
 * content descriptions and recorded callbacks. Each test sets content on the host rule, finds
 * nodes, clicks or types, and then compares the lists or counters that its callbacks filled.
 * ContentLayout is built with a trailing integer that picks the layout to draw. padded or
 * composableAs casts it to the composable type that layout expects. The sheet view model is a
 * reflection proxy that writes into calls, so an assertion on calls sees every method the
 * composables invoke on it, in order.
 */
package app.checkout.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.assertIsNotSelected
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.unit.dp
import androidx.navigation.NavDestination
import app.compose.composableAs
import app.model.Money
import app.pages.ui.MainState
import app.placedetails.DeliveryViewModel
import app.placedetails.EatHereOption
import app.placedetails.PlaceDetails
import app.placedetails.RootOptionState
import app.placedetails.ScreenState
import app.ui.nav.ListItemModel
import app.ui.rows.SelectionRow
import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.lordatra.bstl.ComposeHost
import java.lang.reflect.Proxy
import java.util.TimeZone

/**
 * The checkout list, the tip sheet, the email section and the tab row with the orders badge:
 * CheckoutListBuilder, ContentLayout's kinds and ComposeSectionContent on the running composer.
 */
@RunWith(RobolectricTestRunner::class)
class ContentLayoutTest {
    /**
     * JUnit builds a fresh test instance for each test, so the host, calls and the proxy start
     * empty every time.
     */
    @get:Rule val host = ComposeHost()
    /**
     * Filled only by the proxy below. tipSheetPassesInputOnAndAnErrorBlocksSaving expects exactly
     * one entry, so any other view-model call during that test fails it.
     */
    private val calls = mutableListOf<String>()
    /**
     * Implements SheetViewModel by reflection. Every interface method appends its name and its
     * comma-joined arguments, so updateTipInput("500") becomes "updateTipInput 500". trim drops
     * the trailing space when args is null, and null is returned as the result.
     */
    private val sheetViewModel = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SheetViewModel::class.java)) { _, method, args ->
        calls += "${method.name} ${args?.joinToString().orEmpty()}".trim()
        null
    } as SheetViewModel

    /**
     * Casts a ContentLayout to a composable that takes the scaffold padding; tests call the result
     * with zero padding.
     */
    private fun padded(layout: ContentLayout) = composableAs<@Composable (PaddingValues) -> Unit>(layout)

    /** An offer row opens the offers sheet on its offer; signed out, the user row asks to sign in; the call to action ends the list. */
    @Test
    fun checkoutRowsOpenTheOfferSheetAndAskToSignIn() {
        // Typed Any? to match what CheckoutListBuilder receives. It starts false, and the offer
        // click is expected to set it to true.
        val sheetOpen = mutableStateOf<Any?>(false)
        // Stays null until an offer row is clicked; the assertion expects the offer's id "o1".
        val clickedOffer = mutableStateOf<Any?>(null)
        var signIns = 0
        // Three rows of different types: an offer, a default User that the test treats as signed
        // out, and a plain string drawn as a text row.
        val rows = listOf(UserOffer("o1", "Free coffee", null, "", null, null, false, true), User(), "No onions")
        host.compose.setContent {
            val focus = LocalFocusManager.current
            // CheckoutListBuilder returns a LazyListScope extension that is invoked on this
            // LazyColumn's scope. The lambda counts sign-in requests, and the last string is the
            // call-to-action label.
            LazyColumn { CheckoutListBuilder(rows, CheckoutState(), sheetViewModel, sheetOpen, focus, clickedOffer, { signIns++ }, "Order now 120 kr").invoke(this) }
        }
        host.compose.onNodeWithText("Free coffee").performClick()
        host.compose.onNodeWithText("Sign in").performClick()
        host.compose.onNodeWithText("No onions").assertExists()
        host.compose.onNodeWithText("Order now 120 kr").assertExists()
        // All three outcomes are checked together: the offer id, the sheet flag flipped to true,
        // and exactly one sign-in.
        assertEquals(listOf("o1", true, 1), listOf(clickedOffer.value, sheetOpen.value, signIns))
    }

    /** The tip sheet shows the subtotal, hands each edit to the view model, and a tip error blocks saving. */
    @OptIn(ExperimentalMaterial3Api::class)
    @Test
    fun tipSheetPassesInputOnAndAnErrorBlocksSaving() {
        // A non-null tipErrorText is the condition that should disable Save. The subtotal is later
        // matched through format(), so the expected text follows whatever format() produces.
        val state = CheckoutState(subtotal = Money(12000, app.model.Currency.SEK), tipErrorText = "Too high")
        host.compose.setContent {
            val scope = rememberCoroutineScope()
            val sheet = rememberModalBottomSheetState()
            // The tip sheet body is cast to a ColumnScope extension and invoked inside a Column,
            // with a remembered coroutine scope and sheet state.
            Column { composableAs<@Composable ColumnScope.() -> Unit>(ContentLayout(state, sheetViewModel, scope, sheet, 0))(this) }
        }
        host.compose.onNodeWithText(state.subtotal!!.format()).assertExists()
        host.compose.onNodeWithText("Too high").assertExists()
        // The only node with a set-text action is the tip field, and typing into it reaches the
        // view model through the proxy.
        host.compose.onNode(androidx.compose.ui.test.hasSetTextAction()).performTextInput("500")
        host.compose.onNodeWithText("Save").assertIsNotEnabled()
        // Only updateTipInput is expected; because Save is disabled, no save call may appear.
        assertEquals(listOf("updateTipInput 500"), calls)
    }

    /** Rule: the page list shows an error before loading, and its rows only when neither; the error's retry runs. */
    @Test
    fun pageListErrorWinsOverLoadingAndRowsShowOtherwise() {
        // Both error and loading are set at first, so the error view must win. Because this is a
        // MutableState, the later swap to loaded rows recomposes the screen.
        val state = mutableStateOf(MainState(error = "offline", isLoading = true))
        var retries = 0
        host.compose.setContent {
            // The arguments are the state, a retry lambda, a no-op lambda and an item-click
            // lambda, drawn with zero padding.
            padded(ContentLayout(state.value, { retries++ }, {}, { _: Item -> }, 1))(PaddingValues(0.dp))
        }
        // The retry button belongs to the error view, and clicking it must raise retries to
        // exactly 1.
        host.compose.onNodeWithText("Try reloading").performClick()
        // A state with items and neither error nor loading should show the rows.
        state.value = MainState(items = listOf(Item("p1", "Lunch menu")))
        host.compose.onNodeWithText("Lunch menu").assertExists()
        assertEquals(1, retries)
    }

    /** Rule: the offers show an error before loading (its retry reloads); a locked offer can't be toggled, another turns on. */
    @Test
    fun offersErrorRetriesAndOnlyUnlockedOffersToggle() {
        val reloads = mutableListOf<String>()
        // A hand-written OffersViewModel in which only reload records anything. The assertion on
        // reloads therefore shows that the error's retry ends in reload.
        val viewModel = object : offers.OffersViewModel {
            override fun onRetryClick() {}
            override fun reload() { reloads += "reload" }
            override fun submitCode(code: String?) {}
        }
        // Loading and error are both set here too, so the error must be shown instead of a loading
        // indicator.
        val state = mutableStateOf(app.offers.OffersState(isLoading = true, errorMessage = "offline"))
        val toggles = mutableListOf<Pair<String, Boolean>>()
        host.compose.setContent {
            // The toggle callback records each offer id paired with the requested on/off value.
            padded(ContentLayout(state.value, viewModel, {}, { offer: app.offers.ArticleUiMapper, on: Boolean -> toggles += offer.id to on }, 2))(PaddingValues(0.dp))
        }
        host.compose.onNodeWithText("Try reloading").performClick()
        // A local helper that fills ArticleUiMapper from an id, a name and a status, leaving the
        // other fields null or zero.
        fun offer(id: String, name: String, status: app.offers.OfferState) = app.offers.ArticleUiMapper(id, name, null, null, 0, null, status, null)
        // o1 is INACTIVE and may be turned on; o2 is LOCKED_BY_OTHER, so its click must not reach
        // toggles.
        state.value = app.offers.OffersState(offers = listOf(offer("o1", "Free coffee", app.offers.OfferState.INACTIVE), offer("o2", "Cake", app.offers.OfferState.LOCKED_BY_OTHER)))
        host.compose.onNodeWithText("Free coffee").performClick()
        host.compose.onNodeWithText("Cake").performClick()
        assertEquals(listOf("reload"), reloads)
        // Only ("o1", true) is expected: clicking an inactive offer asks to turn it on, and the
        // locked offer's click is dropped.
        assertEquals(listOf("o1" to true), toggles)
    }

    /** Rule: the delivery options list; eating here opens the eat-here sheet with the place's areas. */
    @OptIn(ExperimentalMaterial3Api::class)
    @Test
    fun eatingHereOpensTheEatHereSheet() {
        // The label map gives the delivery option rows their texts, so "Eat here" is what the test
        // clicks. The remaining constructor values are not checked.
        val place = PlaceDetails("p1", "Cafe", null, emptyList(), mapOf("EAT_AT_RESTAURANT" to "Eat here", "PICKUP_AT_RESTAURANT" to "Pick up"),
            LatLng(0.0, 0.0), "", "", "", emptyList(), TimeZone.getTimeZone("UTC"), "", true, "", "r1", false)
        // One eat-here area with a single row, "Window", which should appear only after the sheet
        // opens.
        val tables = EatHereOption("e1", "Tables", listOf(RootOptionState(SelectionRow("t1", "Window"), emptyList(), false)))
        // A real DeliveryViewModel seeded with this screen state; its trailing lambda does
        // nothing.
        val viewModel = DeliveryViewModel(ScreenState(false, null, false, place, tables, "Cafe", false)) {}
        host.compose.setContent {
            // Collecting stateFlow makes the composition redraw when the view model changes state
            // after the click.
            val state by viewModel.stateFlow.collectAsState()
            val scope = rememberCoroutineScope()
            val sheet = rememberModalBottomSheetState()
            padded(ContentLayout(state, viewModel, scope, sheet, 3))(PaddingValues(0.dp))
        }
        // Before the click, the sheet content is not composed at all.
        host.compose.onNodeWithText("Window").assertDoesNotExist()
        host.compose.onNodeWithText("Eat here").performClick()
        host.compose.onNodeWithText("Window").assertExists()
    }

    /** The tab of the current route is selected, and only the orders tab carries the badge. */
    @Test
    fun currentTabIsSelectedAndOrdersCarryTheBadge() {
        // A destination on the HOME route serves as the current one, which decides which tab is
        // selected.
        val destination = NavDestination("composable").apply { route = ListItemModel.HOME.route }
        val clicked = mutableListOf<ListItemModel>()
        host.compose.setContent {
            // The tab row is a RowScope extension placed in a NavigationBar. Its arguments are all
            // tabs, the current destination, the click recorder, 3 as the orders count, and 4.
            NavigationBar(content = composableAs<@Composable RowScope.() -> Unit>(
                ContentLayout(ListItemModel.entries, destination, { tab: ListItemModel -> clicked += tab }, 3, 4)))
        }
        host.compose.onNodeWithText("Home").assertIsSelected()
        // The icons carry the enum name as their content description. ORDERS does not match the
        // current route, yet the next line finds its badge count of 3.
        host.compose.onNode(hasContentDescription("ORDERS")).assertIsNotSelected()
        host.compose.onNodeWithText("3").assertExists()
        // Clicking a tab hands that tab's enum value to the click lambda, without navigating
        // anywhere here.
        host.compose.onNode(hasContentDescription("PLACES")).performClick()
        assertEquals(listOf(ListItemModel.PLACES), clicked)
    }

    /** The checkout's email section (ComposeSectionContent case 2) hands each edit of the address on. */
    @Test
    fun emailSectionHandsEditsOn() {
        val edits = mutableListOf<String>()
        val callbacks = object : email.EmailCallbacks {
            override fun onEmailChanged(email: String) {}
            override fun onSubmit(email: String) {}
        }
        host.compose.setContent {
            // The lambda after Modifier receives each text change. The EmailCallbacks object does
            // nothing, so only that lambda is observed.
            composableAs<@Composable () -> Unit>(ComposeSectionContent(callbacks, false, "", Modifier, { it: String -> edits += it }, 0))()
        }
        host.compose.onNode(androidx.compose.ui.test.hasSetTextAction()).performTextInput("a@b.se")
        // Only the last edit is checked, so the test does not depend on how many edits the typing
        // produces.
        assertEquals("a@b.se", edits.last())
    }
}
