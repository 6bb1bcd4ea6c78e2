/*
 * Dispatches shared screen callbacks through one `Function1`, where `switchId` picks the body and
 * up to three captured values supply its context. Note that the fields are declared as
 * `captured1`, `captured3`, `captured2`, so the second constructor argument becomes `captured3`.
 * The bodies are of four kinds. Some are state reducers that return a copied state: cases 0, 5, 7,
 * 8 and 13. Others are UI handlers that mutate Compose state or launch coroutines: cases 1, 3, 4,
 * 9, 10 and the default. Cases 6 and 11 fill a lazy grid or list, case 12 registers navigation
 * routes, and case 14 attaches a lifecycle observer. Case 10 builds another `ScreenLambda` with
 * case 9 as its coroutine completion handler, so those two cases must keep matching capture
 * layouts.
 */
package app.callbacks

import se.lordatra.bstl.R
import android.text.format.DateFormat
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.material3.SheetState
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.focus.FocusRequester
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import app.checkout.ui.CheckoutCallbackLambda
import app.checkout.ui.CheckoutCallbacks
import app.checkout.ui.CheckoutFormatter
import app.checkout.ui.CheckoutState
import app.checkout.ui.CheckoutViewModel
import app.checkout.ui.DeliveryDay
import app.checkout.ui.GridSpanLambda
import app.checkout.ui.UserOffer
import app.content.ContentTypeLambda
import app.content.StatusContentLambda
import app.emailconfirmation.navigateToEmailConfirmation
import app.format.formatDate
import app.grid.SingleOrderSpanLambda
import app.menu.sections.KeySelectorLambda
import app.menu.sections.MenuSectionsViewModel
import app.menu.sections.RouteContentLambda
import app.model.Offer
import app.model.OfferStatus
import app.navigation.EmailInputContentLambda
import app.navigation.registerRoute
import app.ongoing.OngoingOrdersSingletons
import app.ongoing.RetryContentLambda
import app.orderlist.OrderItemContentLambda
import app.orders.ErrorStatus
import app.phone.PhoneInputState
import app.phone.PhoneInputViewModel
import app.placedetails.DeliveryCallbacks
import app.placedetails.DeliverySelection
import app.placelist.ItemContentLambda
import app.placelist.ItemKeyLambda
import app.places.PlacesCallbacks
import app.places.PlacesEmptyState
import app.places.PlacesState
import app.places.PlacesViewModel
import app.result.Resource
import app.screens.EmailConfirmationContentLambda
import app.screens.HeaderContentLambda
import app.selection.SelectItem
import app.session.SessionData
import app.signin.SignInActionLambda
import app.signin.SignInNavigationLambda
import app.signin.SignInRouteLambda
import app.signinmethods.SignInMethodsContentLambda
import app.time.formatTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.datetime.TimeZone

/**
 * Lambda bodies shared by several screens; [switchId] selects which body runs on [invoke].
 */
class ScreenLambda(
    @JvmField val captured1: Any?,
    @JvmField val captured3: Any?,
    @JvmField val captured2: Any?,
    @JvmField val switchId: Int
) : Function1<Any?, Any?> {

    /**
     * Maps `session` to `captured2` and `resource` to `captured3`, which is the layout case 7
     * casts against. Swapping them would throw `ClassCastException`.
     */
    constructor(viewModel: MenuSectionsViewModel, session: SessionData, resource: Resource<*>) :
        this(viewModel, resource, session, 7)

    /**
     * `p0` is the only runtime argument. Cases 3, 7, 8 and 9 ignore it and work only from their
     * captures or the view model's current state.
     */
    override fun invoke(p0: Any?): Any? {
        return when (switchId) {
            // Same reducer call as `ScreenFunctionReference` variant 0, but with the view model
            // and both resources captured instead of passed in.
            0 -> {
                val state = p0 as MainState
                val viewModel = captured1 as MainViewModel
                val first = captured3 as Resource<*>
                val second = captured2 as Resource<*>
                viewModel.resolveVersionState(state, first, second)
            }
            // Text change handler: stores the text, enables the action only for non-empty input,
            // and clears any error so a stale message disappears on edit. Typing "a" enables the
            // action, and clearing the field disables it again.
            1 -> {
                val textChange = p0 as String
                val inputText = captured1 as MutableState<String>
                val isActionEnabled = captured3 as MutableState<Boolean>
                val errorText = captured2 as MutableState<String?>
                inputText.value = textChange
                isActionEnabled.value = textChange.length > 0
                errorText.value = null
                Unit
            }
            // Flattens the day's nested slot maps into one list of selectable times, in map
            // iteration order. Each item's key is the time's `toString`, its label follows the
            // device 24-hour setting in the place's time zone, and it is selected when it equals
            // the captured time.
            2 -> {
                val day = p0 as DeliveryDay
                val placeTimeZone = captured1 as TimeZone
                val formatter = captured3 as CheckoutFormatter
                val selectedTime = captured2
                day.slots.values.flatMap { it.values }.map { time ->
                    SelectItem(
                        time.toString(),
                        formatTime(time, placeTimeZone, DateFormat.is24HourFormat(formatter.context)),
                        selectedTime == time
                    )
                }
            }
            // Requests focus only while `textFieldLoaded` is false. The flag is set inside the
            // launched coroutine after `requestFocus`, so once that coroutine has run, later
            // invocations do nothing.
            3 -> {
                val coroutineScope = captured1 as CoroutineScope
                val textFieldLoaded = captured3 as MutableState<Boolean>
                val focusRequester = captured2 as FocusRequester
                if (!textFieldLoaded.value) {
                    coroutineScope.launch {
                        focusRequester.requestFocus()
                        textFieldLoaded.value = true
                    }
                }
                Unit
            }
            // Applies the chosen tip immediately, then hides the tips sheet. The completion
            // handler runs once the hide coroutine finishes or is cancelled, and it receives the
            // sheet state plus a callback built from the same `callbacks`.
            4 -> {
                val tipIndex = p0 as Int
                val callbacks = captured1 as CheckoutCallbacks
                val coroutineScope = captured3 as CoroutineScope
                val tipsSheetState = captured2 as SheetState
                callbacks.selectTip(tipIndex)
                val onSheetHidden = CheckoutCallbackLambda(callbacks, 3)
                coroutineScope.launch { tipsSheetState.hide() }
                    .invokeOnCompletion(SheetCompletionLambda(2, tipsSheetState, onSheetHidden))
                Unit
            }
            // Rebuilds the user's offers for checkout and hands the updated state and the captured
            // session to the view model.
            5 -> {
                val state = p0 as CheckoutState
                val viewModel = captured1 as CheckoutViewModel
                val offers = captured3 as List<Offer>
                val userOffers = offers.map { offer ->
                    val formatter = viewModel.formatter
                    val status = offer.status
                    val ordinal = status.ordinal
                    val resources = formatter.resources
                    val validUntil = offer.toDate
                    // Statuses are matched by position in the enum
                    val label = when (ordinal) {
                        // Ordinals 0 and 1 share the valid-until text, 2 gets the in-use text, and
                        // 3 maps to null, which becomes an empty label. Any higher ordinal throws
                        // `NoWhenBranchMatchedException`, so adding or reordering `OfferStatus`
                        // constants changes this result.
                        0, 1 -> resources.getString(R.string.offer_valid_until, formatDate(validUntil, resources))
                        2 -> resources.getString(R.string.offer_in_use_elsewhere)
                        3 -> null
                        else -> throw NoWhenBranchMatchedException()
                    } ?: ""
                    // Computed for every status, independently of the label above.
                    val validUntilText = resources.getString(R.string.offer_valid_until, formatDate(validUntil, resources))
                    // Only `ACTIVE` marks an offer active, and only `LOCKED_BY_OTHER` disables it.
                    val isActive = status == OfferStatus.ACTIVE
                    val isEnabled = status != OfferStatus.LOCKED_BY_OTHER
                    UserOffer(offer.id, offer.name, label, offer.description ?: "", validUntilText, offer.image, isActive, isEnabled)
                }
                // `captured2` holds the session for this case, and it is passed with the copied
                // state.
                viewModel.updateState(state.copy(userOffers = userOffers), captured2 as SessionData)
            }
            // Grid builder: the status item and the retry item are always added first. The header
            // and order cards follow only when there are ongoing orders.
            6 -> {
                val gridScope = p0 as LazyGridScope
                val ongoingOrders = captured1 as List<*>
                val errorStatus = captured3 as ErrorStatus
                val onRetryClick = captured2 as () -> Unit
                gridScope.item(
                    span = GridSpanLambda(20),
                    content = composableLambdaInstance(-1797294452, true, StatusContentLambda(errorStatus, 2))
                )
                gridScope.item(
                    span = GridSpanLambda(21),
                    content = composableLambdaInstance(-2066689035, true, RetryContentLambda(0, onRetryClick))
                )
                // True exactly when the list has at least one element.
                if (ongoingOrders.any()) {
                    gridScope.item(span = GridSpanLambda(22), content = OngoingOrdersSingletons.header)
                    val count = ongoingOrders.size
                    // With exactly one order a dedicated span lambda is used; otherwise the span
                    // is null and the grid uses its default span per item.
                    val span = if (ongoingOrders.size == 1) SingleOrderSpanLambda(13) else null
                    gridScope.items(
                        count,
                        span = span,
                        itemContent = composableLambdaInstance(-1687380982, true, OrderItemContentLambda(ongoingOrders, 2))
                    )
                }
                Unit
            }
            // Reads `viewModel.state` at invocation time, so the reducer always works on the
            // latest state rather than a snapshot.
            7 -> {
                val viewModel = captured1 as MenuSectionsViewModel
                viewModel.reduceState(viewModel.state, captured2 as SessionData, captured3 as Resource<*>)
            }
            // Applies a search result. An empty cache means nothing was loaded, which gives
            // `NoResults` whatever the query. A non-empty cache with no matches gives `BadSearch`,
            // so 5 cached places and 0 matches yields `BadSearch`.
            8 -> {
                val viewModel = captured1 as PlacesViewModel
                val filteredList = captured3 as List<*>
                val query = captured2 as String
                val state = viewModel.state
                val cachedPlaceItemList = viewModel.cachedPlaceItemList
                state.copy(
                    places = filteredList,
                    query = query,
                    emptyState = if (cachedPlaceItemList.isEmpty()) {
                        PlacesEmptyState.NoResults
                    } else if (filteredList.isEmpty()) {
                        PlacesEmptyState.BadSearch
                    } else {
                        null
                    }
                )
            }
            // Completion handler for case 10. The selection is applied and the sheet marked hidden
            // only if the sheet is no longer visible; if it is still visible, nothing happens.
            9 -> {
                val sheetState = captured1 as SheetState
                val callbacks = captured3 as DeliveryCallbacks
                val deliverySelection = captured2 as DeliverySelection
                if (!sheetState.isVisible) {
                    callbacks.onSelection(deliverySelection)
                    callbacks.setVisible(false)
                }
                Unit
            }
            // Hides the delivery sheet, then chains case 9. The captures are reordered so the
            // sheet lands in `captured1`, the callbacks in `captured3` and the selection in
            // `captured2`, matching case 9's casts.
            10 -> {
                val deliverySelection = p0 as DeliverySelection
                val coroutineScope = captured1 as CoroutineScope
                val sheetState = captured3 as SheetState
                val callbacks = captured2 as DeliveryCallbacks
                coroutineScope.launch { sheetState.hide() }
                    .invokeOnCompletion(ScreenLambda(sheetState, callbacks, deliverySelection, 9) as (Throwable?) -> Unit)
                Unit
            }
            // List builder: while `isUpdating` is true it adds nothing. Otherwise it adds a sticky
            // header, one keyed item per place with its content type, and a trailing status item
            // when an empty state is set.
            11 -> {
                val listScope = p0 as LazyListScope
                val state = captured1 as PlacesState
                val callbacks = captured3 as PlacesCallbacks
                val onPlaceClick = captured2
                if (!state.isUpdating) {
                    listScope.stickyHeader(
                        content = composableLambdaInstance(64983938, true, HeaderContentLambda(10, callbacks, state))
                    )
                    val keySelector = KeySelectorLambda(27)
                    val places = state.places
                    listScope.items(
                        places.size,
                        key = ItemKeyLambda(2, keySelector, places),
                        contentType = ContentTypeLambda(9, places),
                        itemContent = composableLambdaInstance(-632812321, true, ItemContentLambda(1, onPlaceClick, places))
                    )
                    if (state.emptyState != null) {
                        listScope.item(
                            content = composableLambdaInstance(328366826, true, StatusContentLambda(state, 4))
                        )
                    }
                }
                Unit
            }
            // Registers four sign-in routes on the graph. The back, forward and open-link actions
            // are all built from the captured controller and callbacks, and each route's content
            // is wrapped with `composableLambdaInstance`.
            12 -> {
                val navGraphBuilder = p0 as NavGraphBuilder
                val navController = captured1 as NavController
                val onUrlClick = captured3 as (String) -> Unit
                val onOpenEmail = captured2 as () -> Unit
                val signInMethodsContent = SignInMethodsContentLambda(
                    navController::navigateUp,
                    SignInNavigationLambda(navController, 0),
                    onUrlClick,
                    SignInRouteLambda(navController, 0),
                    SignInActionLambda(navController, 0)
                )
                registerRoute(navGraphBuilder, "sign_in_methods_route", composableLambdaInstance(1696123625, true, signInMethodsContent))
                val registerAccountContent = RouteContentLambda(onUrlClick, SignInRouteLambda(navController, 1), 3)
                registerRoute(navGraphBuilder, "register_account_route", composableLambdaInstance(-1239893623, true, registerAccountContent))
                val emailInputContent = EmailInputContentLambda(navController::navigateUp, navController::navigateToEmailConfirmation, 1)
                registerRoute(navGraphBuilder, "email_input_route", composableLambdaInstance(1366825688, true, emailInputContent))
                // Both the back action and the confirm action on the confirmation route navigate
                // up.
                val emailConfirmationContent = EmailConfirmationContentLambda(navController::navigateUp, navController::navigateUp, onOpenEmail, 1)
                registerRoute(navGraphBuilder, "email_confirmation_route", composableLambdaInstance(-203545924, true, emailConfirmationContent))
                Unit
            }
            // Replaces only the phone field with the repository's formatting of the captured input
            // and country code.
            13 -> {
                val state = p0 as PhoneInputState
                val viewModel = captured1 as PhoneInputViewModel
                val phoneInput = captured3 as String
                val countryCode = captured2 as String
                state.copy(phone = viewModel.repository.formatPhoneNumber(phoneInput, countryCode))
            }
            // Effect body: the observer runs `block` only for the captured lifecycle event, and it
            // is removed from the lifecycle when the effect is disposed.
            14 -> {
                val effectScope = p0 as DisposableEffectScope
                val lifecycleOwner = captured1 as LifecycleOwner
                val event = captured3 as Lifecycle.Event
                val block = captured2 as () -> Unit
                val observer = LifecycleEventObserver { _, currentEvent ->
                    if (currentEvent == event) block()
                }
                lifecycleOwner.lifecycle.addObserver(observer)
                effectScope.onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
            }
            else -> {
                // Default case for any other `switchId`: forwards the new value first, then
                // launches a coroutine that scrolls the field into view, so the value is updated
                // before the scroll request.
                val value = p0 as String
                val onValueChange = captured1 as (String) -> Unit
                val coroutineScope = captured3 as CoroutineScope
                val bringIntoViewRequester = captured2 as BringIntoViewRequester
                onValueChange(value)
                coroutineScope.launch { bringIntoViewRequester.bringIntoView() }
                Unit
            }
        }
    }
}
