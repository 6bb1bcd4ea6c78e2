/*
 * Packs many unrelated one-argument callbacks into a single Function1, where an integer kind picks
 * the branch and two captured values plus the call argument are cast to whatever that branch
 * needs. Some branches work as state reducers: they take a screen state such as CheckoutState,
 * ScreenState, PlaceDetailsState, DeliveryScreenState or StartPageState and return an updated
 * copy. Others only cause effects (sheet checks, navigation, channel sends, focus scrolling) and
 * return Unit. Kinds 22 and 23 return a DisposableEffectResult that undoes their registration. The
 * class keeps no state of its own, and kind 6 reuses kind 1 by building a fresh instance with its
 * own captured values.
 */
package app.callbacks

import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.material3.SheetState
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.text.AnnotatedString
import androidx.core.util.Consumer
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import app.back.BackCallback
import app.campaign.PromotedCampaign
import app.cart.ClickAction
import app.cart.NavigationAction
import app.checkout.options.CheckoutSettings
import app.checkout.options.OngoingOrder
import app.checkout.ui.CheckoutState
import app.checkout.ui.CheckoutViewModel
import app.checkout.ui.DayOption
import app.checkout.ui.DefaultValueProvider
import app.checkout.ui.OrderActionCallback
import app.config.AppInfo
import app.core.NavigationCoordinator
import app.errors.ErrorMessageResolver
import app.map.MapViewModel
import app.menu.sections.DateConverter
import app.model.ApiError
import app.model.ArticleLayout
import app.model.ArticleSize
import app.model.OrderStatus
import app.modules.FeedbackCallbacks
import app.navigation.NavRoutes
import app.navigation.navigateClearing
import pb.OfflineModeData
import app.orderdetails.ArticleComparator
import app.orderdetails.OrderArticleItem
import app.orderdetails.OrderDetailsViewModel
import app.orderdetails.OrderNavigation
import app.orderdetails.OrderSummary
import app.placedetails.ScreenState
import app.orders.Order
import app.payment.PaymentError
import app.placedetails.DeliveryCallbacks
import app.placedetails.DeliveryOption
import app.placedetails.DeliveryScreenState
import app.placedetails.DeliveryViewModel
import app.placedetails.PlaceDetails
import app.places.MapMarker
import app.places.PlaceDetailsState
import app.places.RetryAction
import app.places.SettingsFragment
import app.result.AppError
import app.result.NotFound
import app.result.OrderDetailsResult
import app.result.OrderFailure
import app.result.OrderSuccess
import app.ui.choice.LinkText
import app.ui.nav.Dialog
import app.ui.nav.ErrorActionAdapter
import app.ui.progress.StatusStep
import app.ui.progress.StepState
import app.ui.receipt.Article
import app.ui.receipt.Discount
import app.ui.receipt.ReceiptMapper
import app.ui.rows.SelectionRow
import app.ui.status.OrderStatusUi
import app.util.formatDateTime
import app.webview.PaymentWebViewClient
import java.time.format.TextStyle
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.launch
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toLocalDateTime
import se.lordatra.bstl.R
import se.lordatra.bstl.presentation.screen.article.details.AddonGroup
import se.lordatra.bstl.presentation.screen.article.details.ArticleDetailsActions
import se.lordatra.bstl.presentation.screen.article.details.ArticleDetailsState
import se.lordatra.bstl.presentation.screen.article.details.ArticleDetailsViewModel
import se.lordatra.bstl.presentation.screen.article.details.toggleAddonSelection
import se.lordatra.bstl.presentation.screen.checkout.payment.PaymentFallbackActivity
import startpage.SheetVisibilityEvent
import startpage.StartPageCallbacks
import startpage.StartPageSelection
import startpage.StartPageState
import startpage.StartPageViewModel

/**
 * The meaning of first and second depends entirely on kind, so each creator must pass values whose
 * runtime types match that branch's casts. A mismatch surfaces only when invoke runs, as a
 * ClassCastException or NullPointerException from the cast.
 */
internal class DispatchLambda(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : Function1<Any?, Any?> {

    /**
     * p1 is the argument the caller supplies at call time (a state, context, offset, string or
     * effect scope), while first and second were fixed when the instance was built.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Builds checkout options from the captured settings and offline data, wrapping each
            // ongoing order in OngoingOrder. It ignores p1.
            0 -> return CheckoutOptions(
                settings = first as CheckoutSettings,
                ongoingOrders = (second as OfflineModeData).ongoingOrders.map(::OngoingOrder),
                user = second.user,
                isLoyaltyEnabled = second.isLoyaltyEnabled,
            )

            // Used as a day-option predicate: true when the option's instant, converted to a local
            // date in the captured zone, equals the captured date. The same instant can therefore
            // match different days in different zones.
            1 -> return (p1 as DayOption).instant
                .toLocalDateTime(first as TimeZone)
                .date == second as LocalDate

            2 -> {
                // Runs the captured no-argument callback only when the sheet is no longer visible,
                // so callers can react once a hide has taken effect.
                if (!(first as SheetState).isVisible) {
                    (second as Function0<*>).invoke()
                }
                return Unit
            }

            3 -> {
                // Reducer for a failed checkout request: clears loading and shows an error dialog
                // whose text comes from ErrorMessageResolver for the captured ApiError.
                val state = p1 as CheckoutState
                val viewModel = first as CheckoutViewModel

                // The try-again button and the dismiss action both go to OrderActionCallback on
                // the same view model, with the numbers 0 and 1 choosing between them, and there
                // is no second button (null).
                return state.copy(
                    loading = false,
                    message = Dialog(
                        viewModel.resources.getString(R.string.error),
                        ErrorMessageResolver.describeError(viewModel.logger, second as ApiError),
                        ErrorActionAdapter(
                            viewModel.resources.getString(R.string.generic_try_again),
                            OrderActionCallback(viewModel, 0),
                        ),
                        null,
                        OrderActionCallback(viewModel, 1),
                    ),
                )
            }

            4 -> {
                // Stores the captured phone number on a copy of the user and sets the country
                // code, which is expected to include its plus sign.
                val state = p1 as CheckoutState

                return state.copy(
                    user = state.user.copy(phoneNumber = first as String),
                    countryCodeWithPlus = second as String,
                )
            }

            5 -> {
                // Marks exactly the delivery options whose id equals the captured id as selected
                // and clears all others. A null option list stays null, and an id that matches
                // nothing leaves every option unselected.
                val state = p1 as CheckoutState
                val viewModel = first as CheckoutViewModel
                val oldDeliveryOptions = state.deliveryOptions
                val newDeliveryOptions = oldDeliveryOptions?.map {
                    it.copy(selected = it.id == second as String)
                }

                // Invoice marking is shown only while the view model's payment holder currently
                // holds a PaymentError, so it is re-evaluated on every delivery change.
                return state.copy(
                    deliveryOptions = newDeliveryOptions,
                    showInvoiceMarking = viewModel.paymentHolder?.value is PaymentError,
                )
            }

            6 -> {
                // Reducer for picking a pre-order time: updates the selected day flags and then
                // rebuilds the time slots for the chosen instant.
                val state = p1 as CheckoutState
                val viewModel = first as CheckoutViewModel
                val instant = second as Instant

                // onEach selects the day the instant falls on in the place's zone (kind 1) in place
                // and returns the same list, so anyone already holding the list sees the change.
                val instantDate = instant.toLocalDateTime(viewModel.placeTimeZone).date
                val preOrderDateOptions = state.preOrderDateOptions?.onEach { dayOption ->
                    dayOption.selected.value = DispatchLambda(1, viewModel.placeTimeZone, instantDate)(dayOption) as Boolean
                }

                val preferredTimeIntervals = viewModel.preferredTimeIntervals
                val placeTimeZone = viewModel.placeTimeZone
                // showFromDate is true only when the user cannot choose a pre-order date and the
                // instant is today in the place's zone. It is passed to the slot provider with the
                // intervals, the zone, the instant and the currently selected slot.
                val showFromDate = !state.canPickPreOrderDate && DateConverter.isSameDay(instant, placeTimeZone)

                return state.copy(
                    preOrderDateOptions = preOrderDateOptions,
                    preOrderTimeSlotOptions = viewModel.timeSlotProvider.createTimeSlots(
                        preferredTimeIntervals,
                        placeTimeZone,
                        showFromDate,
                        instant,
                        state.selectedTimeSlot,
                    ),
                )
            }

            7 -> {
                // Factory for the payment WebView: it creates the view, configures it, stores it
                // on the activity and returns it so the caller can place it in the layout.
                val context = p1 as Context
                val activity = first as PaymentFallbackActivity

                val currentWebView = WebView(context)
                // Assigning the view to the activity before loading lets the activity reach the
                // same instance that the returned view shows.
                activity.webView = currentWebView
                currentWebView.settings.javaScriptEnabled = true
                currentWebView.settings.builtInZoomControls = false
                currentWebView.settings.domStorageEnabled = true
                // -1 is MATCH_PARENT in both directions, so the view fills its container.
                currentWebView.layoutParams = ViewGroup.LayoutParams(-1, -1)
                currentWebView.webViewClient = PaymentWebViewClient(activity)

                // History is cleared before the first load, so back navigation inside the view
                // cannot return to earlier content.
                currentWebView.clearHistory()
                currentWebView.loadUrl(second as String)

                // getCurrentWebViewPackage and longVersionCode need API 28, so older devices skip
                // the diagnostic log completely. info stays null when no WebView package is
                // reported.
                if (Build.VERSION.SDK_INT >= 28) {
                    val webViewPackage = WebView.getCurrentWebViewPackage()
                    val info = webViewPackage?.let { "Code: ${it.longVersionCode} Version: ${it.versionName}" }

                    activity.logger.log(
                        "Logging WebView Agent/Info",
                        "agent" to currentWebView.settings.userAgentString,
                        "info" to info,
                    )
                }

                // The returned view already has its URL load started; the caller only attaches it.
                return currentWebView
            }

            8 -> {
                // Click handler for annotated text: p1 is the character offset that was tapped.
                val offset = p1 as Int
                val linkText = first as List<LinkText>
                val annotatedString = second as AnnotatedString

                // Each LinkText pair is checked on its own tag, taking the first annotation of
                // that tag that covers the offset. When annotations with different tags overlap at
                // one offset, several handlers fire in list order.
                linkText.forEach { (key, onCLick) ->
                    annotatedString
                        .getStringAnnotations(key, offset, offset)
                        .firstOrNull()
                        ?.let { onCLick(it.item) }
                }

                return Unit
            }

            9 -> {
                // Mirror of kind 2: calls the captured handler with true only while the sheet is
                // visible.
                if ((first as SheetState).isVisible) {
                    (second as Function1<Any?, Any?>).invoke(true)
                }

                return Unit
            }

            10 -> {
                // Reducer that shows the cancel-payment confirmation for the captured order id.
                val viewModel = first as OrderDetailsViewModel
                val orderId = second as String
                val resources = viewModel.resources
                val cancelAction = ClickAction(10, viewModel, orderId)
                // The close button and the dialog's dismiss action share one NavigationAction
                // instance, so closing either way has the same effect. The OK button runs
                // ClickAction kind 10 with the order id.
                val closeAction = NavigationAction(8, viewModel)

                return (p1 as ScreenState).copy(
                    errorDialog = Dialog(
                        resources.getString(R.string.d_pay_cancel_title),
                        resources.getString(R.string.d_pay_cancel_message),
                        ErrorActionAdapter(resources.getString(R.string.generic_ok), cancelAction),
                        ErrorActionAdapter(resources.getString(R.string.generic_close), closeAction),
                        closeAction,
                    )
                )
            }

            11 -> {
                // Turns a loaded order result into the order-details screen state. Both outcomes
                // start from the view model's current state with loading and refreshing switched
                // off.
                val viewModel = first as OrderDetailsViewModel
                val loadedState = viewModel.state.copy(
                    isLoading = false,
                    isRefreshing = false,
                )
                val orderId = viewModel.orderId

                return when (val result = second as OrderDetailsResult) {
                    is OrderSuccess -> {
                        val order = result.data as Order
                        viewModel.troggler.log("Show Order Details", "orderId" to orderId)

                        val repository = viewModel.articleRepository
                        val articleIds = order.items.map { it.id }
                        // Article lookups for the order's item ids are started on the repository's
                        // own scope and not awaited, so the details below are built without them.
                        repository.scope.launch { repository.fetchArticles(articleIds) }

                        val mapper = viewModel.mapper
                        val resources = mapper.resources
                        val statusTexts = mapper.statusTexts

                        // File name pattern: whitespace-free order number, underscore, place name,
                        // then an optional underscore plus the pickup date in the order's zone
                        // with dashes removed. For example, order "12 34" at place "Cafe" with no
                        // pickup time gives "1234_Cafe.pdf".
                        val orderNumberDigits = order.orderNumber.filterNot { it.isWhitespace() }
                        var dateSuffix = ""
                        order.pickupTime?.let { pickupTime ->
                            dateSuffix = "_" + pickupTime
                                .toLocalDateTime(TimeZone.of(order.timeZone.id))
                                .date
                                .toString()
                                .replace("-", "")
                        }
                        viewModel.pdfFileName = orderNumberDigits + "_" + order.placeName + dateSuffix + ".pdf"

                        val zone = TimeZone.of(order.timeZone.id)
                        val paidAt = order.paidAt
                        val paidAtText = paidAt.formatDateTime(resources, zone, true)
                        val status = order.status

                        // Any status ordinal other than 0, 1 or 2 collapses the progress into a
                        // single Denied step with a refund note, and the normal three-step track
                        // is not built.
                        var steps: List<StatusStep> =
                            if (status.ordinal != 0 && status.ordinal != 1 && status.ordinal != 2) {
                                listOf(
                                    StatusStep(
                                        StepState.Denied,
                                        resources.getString(R.string.order_not_confirmed),
                                        resources.getString(R.string.order_not_confirmed_refund_note),
                                    )
                                )
                            } else {
                                // The ready note carries the paid-at text, but only when the order
                                // has a nonzero estimate. With an estimate of 0 the ready step has
                                // no note.
                                val readyNote = if (order.estimatedMinutes == 0) {
                                    null
                                } else {
                                    resources.getString(R.string.order_paid_prefix) + " " + paidAtText
                                }

                                // comparison is negative when the step comes before the current
                                // status, zero when it is the current status and positive when it
                                // comes after.
                                listOf(OrderStatus.NEW, OrderStatus.PREPARING, OrderStatus.READY).map { step ->
                                    val comparison = step.ordinal.compareTo(status.ordinal)
                                    // The ready note is only shown on the ready step while the order isn't ready yet.
                                    val note = if (status != OrderStatus.READY && step == OrderStatus.READY) {
                                        readyNote
                                    } else {
                                        null
                                    }
                                    // Worked case: status ordinal 1 gives Done, Active and Future
                                    // for step ordinals 0, 1 and 2. Status ordinal 2 gives Done,
                                    // Done and Done, and the first step is always Done.
                                    val state = when (step.ordinal) {
                                        0 -> StepState.Done
                                        1 -> if (comparison < 0) {
                                            StepState.Done
                                        } else if (comparison == 0) {
                                            StepState.Active
                                        } else {
                                            StepState.Future
                                        }

                                        2 -> if (comparison <= 0) StepState.Done else StepState.Future
                                        else -> StepState.Denied
                                    }
                                    // Titles are chosen by step ordinal. Only ordinals 0 to 2 are
                                    // reached here, because the mapped list holds just the three
                                    // track steps.
                                    val titleRes = when (step.ordinal) {
                                        0 -> R.string.order_step_received
                                        1 -> R.string.order_step_preparing
                                        2 -> R.string.order_step_ready
                                        3 -> R.string.order_not_confirmed
                                        4 -> R.string.order_step_ready
                                        else -> throw NoWhenBranchMatchedException()
                                    }

                                    StatusStep(state, statusTexts.resources.getString(titleRes), note)
                                }
                            }

                        // On the normal track the first step is always Done, so it gets the paid
                        // time if payment was today in the order's zone, or the paid date
                        // otherwise. A single Denied step keeps its refund note.
                        val firstStep = steps.first()
                        if (firstStep.state == StepState.Done) {
                            steps = steps.map {
                                if (it == firstStep) {
                                    val noteToday = if (DateConverter.isSameDay(paidAt, zone)) {
                                        DateConverter.formatTime(paidAt, zone, true)
                                    } else {
                                        DateConverter.formatDate(paidAt, zone)
                                    }

                                    // The four-argument constructor rebuilds the step, keeping its
                                    // state, text and image and replacing only the note.
                                    StatusStep(it.state, it.action, noteToday, it.image)
                                } else {
                                    it
                                }
                            }
                        }

                        // Display order comes from ArticleComparator, not from the order payload.
                        // Items from today (in the order's zone) get the prefix plus a time. Older ones get "day
                        // shortMonth" in the default locale. The first character is then
                        // uppercased.
                        val articleItems = order.items
                            .sortedWith(ArticleComparator())
                            .map { item ->
                                val time = item.time
                                // Example: an item from earlier in the day shows the localized
                                // today prefix and the time, while an older item shows something
                                // like "3 Mar" in the device locale.
                                val timeText = if (DateConverter.isSameDay(time, zone)) {
                                    resources.getString(R.string.order_item_today_prefix) + " " +
                                        DateConverter.formatTime(time, zone, true)
                                } else {
                                    val dateTime = time.toLocalDateTime(zone).toJavaLocalDateTime()
                                    val monthName = dateTime.month.getDisplayName(TextStyle.SHORT, Locale.getDefault())
                                    "${dateTime.dayOfMonth} $monthName"
                                }

                                OrderArticleItem(
                                    item.name,
                                    null,
                                    item.highlighted,
                                    timeText.replaceFirstChar { it.uppercase() },
                                )
                            }

                        // Maps status ordinals onto the UI status: 0 and 1 both show as NEW, then
                        // READY, DENIED and DELIVERED for ordinals 2 to 4.
                        val statusUi = when (status.ordinal) {
                            0, 1 -> OrderStatusUi.NEW
                            2 -> OrderStatusUi.READY
                            3 -> OrderStatusUi.DENIED
                            4 -> OrderStatusUi.DELIVERED
                            else -> throw NoWhenBranchMatchedException()
                        }

                        // An empty table number counts as none. Otherwise it is appended, giving
                        // for example "<delivery method text>, 12".
                        val tableNumber = order.tableNumber.takeIf { it.isNotEmpty() }
                        var location = statusTexts.describe(order.deliveryMethod)
                        if (tableNumber != null) {
                            location = "$location, $tableNumber"
                        }

                        // A missing pickup time shows as "-".
                        val pickupText = order.pickupTime
                            ?.formatDateTime(resources, TimeZone.of(order.timeZone.id), true)
                            ?: "-"

                        // Each receipt article lists its addon rows first, then its modifier rows,
                        // and each row is given the article's own quantity.
                        val receiptItems = order.orderArticles.map {
                            val priceText = it.price.format(showCurrency = true)
                            val items = it.addons.map { addon ->
                                ReceiptMapper.item(addon.name, it.quantity, addon.price, true)
                            } + it.modifiers.map { modifier ->
                                ReceiptMapper.item(modifier.name, it.quantity, modifier.price, true)
                            }

                            Article(it.id, it.id, it.quantity, it.name, priceText, items)
                        }

                        // Discount chips show the formatted price with a leading minus. The tag is
                        // the coupon code in parentheses, or null when there is no code.
                        val discounts = order.discounts.map {
                            Discount(
                                name = it.name,
                                chipText = "-${it.price.format(true, true)}",
                                tags = it.couponCode?.let { code -> "($code)" },
                            )
                        }

                        loadedState.copy(
                            receiptEnabled = viewModel.config.receiptEnabled,
                            orderDetails = OrderSummary(
                                order.id,
                                order.orderNumber,
                                order.comment,
                                order.placeName,
                                steps,
                                articleItems,
                                order.paymentMethod,
                                statusUi,
                                location,
                                pickupText,
                                receiptItems,
                                discounts,
                                order.hasDiscounts,
                                order.subtotal,
                                order.vat,
                                order.total,
                            ),
                        )
                    }

                    is OrderFailure -> {
                        // On failure the error is logged with the order id and only a generic
                        // load-error message is set, so any details from a previous load stay in
                        // the state.
                        viewModel.troggler.logError(
                            "Unable to load Order Details",
                            result.error,
                            "orderId" to orderId,
                        )

                        loadedState.copy(
                            errorOccurred = viewModel.resources.getString(R.string.order_details_load_error)
                        )
                    }
                }
            }

            12 -> {
                // Reducer that shows the location-unavailable error with the app name filled in.
                // Try-again runs RetryAction kind 3 on the fragment, and the dismiss action is
                // DefaultValueProvider(14).
                return (p1 as PlaceDetailsState).copy(
                    errorDialog = Dialog(
                        (first as SettingsFragment).resources.getString(
                            R.string.generic_error
                        ),
                        first.resources.getString(
                            R.string.location_unavailable_description,
                            (second as AppInfo).name
                        ),
                        ErrorActionAdapter(
                            first.resources.getString(R.string.generic_try_again),
                            RetryAction(first, 3)
                        ),
                        null,
                        DefaultValueProvider(14)
                    )
                )
            }

            13 -> {
                val sheetState = first as SheetState
                val callbacks = second as DeliveryCallbacks

                // When the sheet has become hidden, the sheet-open flag is cleared. This requires
                // the callbacks to be a DeliveryViewModel, otherwise the cast throws.
                if (!sheetState.isVisible) {
                    (callbacks as DeliveryViewModel).setSheetOpen(false)
                }

                return Unit
            }

            14 -> {
                // Reducer for a resolved delivery choice: ends loading and searching, clears the
                // error, and stores the captured option and pickup place, which may be null.
                return (p1 as DeliveryScreenState).copy(
                    isLoading = false,
                    errorMessage = null,
                    isSearching = false,
                    findPickup = second as PlaceDetails?,
                    selectedOption = first as DeliveryOption
                )
            }

            15 -> {
                // Marker click: forwards the marker's coordinates to the captured two-argument
                // callback, latitude first, and returns true.
                val marker = second as MapMarker

                (first as Function2<Any?, Any?, Any?>).invoke(marker.lat, marker.lng)

                return true
            }

            16 -> {
                val viewModel = first as MapViewModel
                val channel = second as SendChannel<Any?>

                // send may suspend while the channel is full, so it is launched on the map view
                // model's scope, and this call returns at once with no delivery guarantee at
                // return time.
                viewModel.scope.launch { channel.send(p1) }

                return Unit
            }

            17 -> {
                // The entered email goes first to the captured callback and then to the feedback
                // callbacks, in that order.
                val email = p1 as String

                (first as Function1<Any?, Any?>).invoke(email)
                (second as FeedbackCallbacks).onEmail(email)

                return Unit
            }

            18 -> {
                val callbacks = first as StartPageCallbacks

                // Sends a show-sheet event only while the captured flag is true. The callbacks
                // must be a StartPageViewModel, otherwise the cast throws.
                if ((second as MutableState<Boolean>).value) {
                    (callbacks as StartPageViewModel).sendEvent(SheetVisibilityEvent(true))
                }

                return Unit
            }

            19 -> {
                // Replaces the promoted campaign with one built from the captured selection, using
                // its 16:9 large image URL and null for the last field.
                return (p1 as StartPageState).copy(
                    promotedCampaign = with(second as StartPageSelection) {
                        val imageUrl = image.url(ArticleSize.SIXTEEN_BY_NINE, ArticleLayout.LARGE)
                        PromotedCampaign(id, title, name, extra, imageUrl, null)
                    }
                )
            }

            20 -> {
                val state = p1 as StartPageState
                val viewModel = first as StartPageViewModel
                val user = second as AppError?
                var loadError: String? = null

                // Missing-user results (null, NotFound, or kind ENTITY_NOT_FOUND) are not errors.
                // Any other error is logged and shown as a generic message, and every call
                // overwrites loadError, so a later success clears it.
                if (user != null && user !is NotFound && user.kind != ApiError.ENTITY_NOT_FOUND) {
                    viewModel.troggler.logError("Unable to get User", user)
                    loadError = viewModel.resources.getString(R.string.generic_error)
                }

                return state.copy(loadError = loadError)
            }

            21 -> {
                val orderNumber = p1 as String
                val navController = first as NavHostController
                val appState = second as NavigationCoordinator

                // If the places route is on the back stack, it is popped without removing the
                // route itself. Otherwise navigation is cleared back to home, keeping home.
                if (!navController.popBackStack("places_route", false)) {
                    val navOptions = NavOptions.Builder()
                        .setPopUpTo(NavRoutes.home.route, false)
                        .build()
                    navController.navigateClearing(navOptions)
                }

                // After the stack is reset, the coordinator switches to orders and the order with
                // this number is opened on top of it.
                appState.navigateTo(NavRoutes.orders)
                OrderNavigation.open(navController, orderNumber, false)

                return Unit
            }

            22 -> {
                val componentActivity = first as ComponentActivity
                val navigationCoordinator = second as NavigationCoordinator
                // The listener is held in a val so that onDispose removes the same instance that
                // was added. A new lambda would not match.
                val listener = Consumer<Intent> { navigationCoordinator.handleIntent(it) }

                componentActivity.addOnNewIntentListener(listener)

                // Meant for a DisposableEffect body: the listener lives until the effect leaves
                // composition or restarts.
                return (p1 as DisposableEffectScope).onDispose {
                    componentActivity.removeOnNewIntentListener(listener)
                }
            }

            23 -> {
                val onBackPressedDispatcher = first as OnBackPressedDispatcher?
                val state = second as BackCallback

                // With a null dispatcher nothing is registered, yet dispose still calls remove on
                // the callback.
                onBackPressedDispatcher?.addCallback(state)

                return (p1 as DisposableEffectScope).onDispose {
                    state.remove()
                }
            }

            24 -> {
                // Delegates to toggleAddonSelection with the captured update function and group,
                // passing the tapped row.
                return toggleAddonSelection(
                    first as Function2<Any?, Any?, Any?>,
                    second as AddonGroup,
                    p1 as SelectionRow,
                )
            }

            25 -> {
                // Delegates to the view model, passing the captured actions and the current state
                // from p1.
                return (first as ArticleDetailsViewModel).loadFrequentlyBoughtArticles(
                    second as ArticleDetailsActions,
                    p1 as ArticleDetailsState,
                )
            }

            else -> {
                // Any kind outside 0 to 25 lands here, so an unexpected kind is treated as this
                // focus handler and is not rejected.
                val coroutineScope = first as CoroutineScope
                val viewModel = second as BringIntoViewRequester
                val state = p1 as FocusState

                // Gaining focus asks the requester to scroll its element into view. bringIntoView
                // suspends, so it is launched on the captured scope, and focus loss does nothing.
                if (state.isFocused) {
                    coroutineScope.launch { viewModel.bringIntoView() }
                }

                return Unit
            }
        }
    }
}
