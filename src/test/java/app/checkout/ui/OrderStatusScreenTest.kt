/*
 * Composes the whole checkout screen with one offer and varies which sheets are open. The tips
 * sheet is recognised by its Save button, and the offers sheet by the offer title "Free coffee",
 * so each test asserts on both texts. show passes the tips flag through CheckoutState and the
 * offers flag as a MutableState, with a separate bottom sheet state for each sheet.
 * noSheetShowsWhenNeitherIsOpen shows that the offer title appears only in the offers sheet.
 */
package app.checkout.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.test.onNodeWithText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.lordatra.bstl.ComposeHost
import java.lang.reflect.Proxy

/** At most one sheet shows on the checkout screen, and the tips sheet wins over the offers sheet. */
@OptIn(ExperimentalMaterial3Api::class)
@RunWith(RobolectricTestRunner::class)
class OrderStatusScreenTest {
    @get:Rule val host = ComposeHost()

    // No view model of the app implements the sheet interface yet: a proxy that records nothing.
    private val viewModel = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SheetViewModel::class.java)) { _, _, _ -> null } as SheetViewModel

    /**
     * One offer whose id matches the "o1" selection given to the screen, so the offers sheet has
     * an offer to show.
     */
    private val offers = listOf(UserOffer("o1", "Free coffee", "With any lunch", "One coffee", null, null, false, true))

    private fun show(tipsSheetOpen: Boolean, offersSheetOpen: Boolean) = host.compose.setContent {
        // The arguments are the padding, the state, the view model, a list state, the offers-sheet
        // flag, the focus manager, a no-op callback, two sheet states, an empty list, the selected
        // offer id and a coroutine scope.
        OrderStatusScreen(
            PaddingValues(), CheckoutState(isLoading = false, offers = offers, isTipsSheetOpen = tipsSheetOpen), viewModel,
            rememberLazyListState(), mutableStateOf(offersSheetOpen), LocalFocusManager.current, {},
            rememberModalBottomSheetState(), rememberModalBottomSheetState(), emptyList(), mutableStateOf<Any>("o1"),
            rememberCoroutineScope(),
        )
    }

    @Test
    fun theTipsSheetWinsOverTheOffersSheet() {
        show(tipsSheetOpen = true, offersSheetOpen = true)
        host.compose.onNodeWithText("Save").assertExists()
        // The offer title is absent, so the offers sheet was not drawn although its flag is true.
        host.compose.onNodeWithText("Free coffee").assertDoesNotExist()
    }

    @Test
    fun theOffersSheetShowsWhileTheTipsSheetIsClosed() {
        show(tipsSheetOpen = false, offersSheetOpen = true)
        host.compose.onNodeWithText("Free coffee").assertExists()
        host.compose.onNodeWithText("Save").assertDoesNotExist()
    }

    @Test
    fun noSheetShowsWhenNeitherIsOpen() {
        show(tipsSheetOpen = false, offersSheetOpen = false)
        host.compose.onNodeWithText("Free coffee").assertDoesNotExist()
        host.compose.onNodeWithText("Save").assertDoesNotExist()
    }
}
