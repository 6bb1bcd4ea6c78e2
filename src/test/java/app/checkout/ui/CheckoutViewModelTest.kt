/*
 * Builds CheckoutViewModel by hand, passing fakes for every constructor argument, and restarts
 * Koin before each test with a module of further fakes for payment initiation, payment
 * dependencies, context, campaign codes and item mapping. Each fake appends a short line such as
 * "setTip 2500" or "status o1" to the shared calls list, and tests assert on the presence and
 * count of those lines. The fields tipAnswer, paidAfter and initiateAnswer steer the fakes'
 * answers and may be changed between steps of one test. viewModel() also collects every emitted
 * event into events and returns only once loading has ended, so each test starts from a loaded
 * state.
 */
package app.checkout.ui

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.cart.actions.OptionKind
import app.cart.options.DeliveryOptionItem
import app.cart.options.FixedOption
import app.cart.options.WalletOption
import app.checkout.data.CheckoutData
import app.checkout.data.DeliveryDay
import app.checkout.data.DeliverySchedule
import app.checkout.data.TimeBlock
import app.checkout.data.TipData
import app.checkout.data.TipPreset
import app.checkout.options.CheckoutOptions
import app.checkout.options.Consents
import app.checkout.options.PaymentConfig
import app.checkout.saved.SavedDeliveryState
import app.coroutines.CoroutineContextProvider
import app.logging.ErrorLogger
import app.menu.sections.CheckoutParams
import app.menu.sections.PlaceTimeZone
import app.model.ApiError
import app.model.Currency
import app.model.Money
import app.offers.OfferState
import app.offers.OfferStatus
import app.payments.PaymentProviderStore
import app.result.Outcome
import gateway.InitiatePaymentRequest
import gateway.InitiatePaymentResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.toLocalDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import payments.OnlinePaymentAppConfirmationResult
import se.lordatra.bstl.awaitMain

/** The checkout's flows through CheckoutViewModel with its services faked. */
@RunWith(RobolectricTestRunner::class)
class CheckoutViewModelTest {
    /**
     * Supplies the resources and the "checkout-test" SharedPreferences file behind the payment
     * provider store.
     */
    private val context: Context = RuntimeEnvironment.getApplication()
    private val utc = TimeZone.UTC
    /**
     * Today's UTC date at 12:00, so the cart's one delivery day is always today; that is why the
     * state test expects ASAP ahead of the slots.
     */
    private val noon = Clock.System.now().toLocalDateTime(utc).date.atStartOfDayIn(utc).plusHours(12)
    private fun sek(ore: Int) = Money(ore, Currency.SEK)

    private val calls = mutableListOf<String>()
    /**
     * Returned by setTip; it succeeds by default, and one test switches it to a TIP_TOO_HIGH
     * failure partway through.
     */
    private var tipAnswer: Outcome<Unit> = Outcome.Success(Unit)
    /**
     * Countdown for confirmation(): each call decrements it first and reports paid once it is zero
     * or below. With 1 the first status call is paid, with 2 the second, and with 100 none of the
     * seven polls.
     */
    private var paidAfter = 1
    /**
     * Starts as a failure, so starting a payment fails unless a test supplies a success.
     */
    private var initiateAnswer: Outcome<Any> = Outcome.Failure(ApiError(ApiError.UNKNOWN))
    private val events = mutableListOf<Any?>()

    /**
     * One day with a single block from noon to 13:00 in 30-minute steps gives the slots 12:00,
     * 12:30 and 13:00. The single tip preset's 2500 is the amount setTip receives ("setTip 2500"),
     * and its 10 is shown as "10%".
     */
    private val cart = MutableStateFlow(
        CheckoutData(
            deliverySchedule = DeliverySchedule(null, listOf(DeliveryDay(noon, listOf(TimeBlock(noon, noon.plusHours(1), 30)))), false),
            tipInfo = TipData(false, sek(0), listOf(TipPreset(sek(2500), 10, true)), sek(10000)),
        )
    )

    /**
     * The same object also provides the provider store that Koin's PaymentDependencies uses, and
     * it is the store returned by the SessionRepository fake, so all of them see one set of
     * preferences and one journey (p1, TAKEAWAY).
     */
    private val service = object : OrderService {
        override val store = object : AppStore {
            override val placeJourney: Flow<PlaceJourney> = flowOf(PlaceJourney("p1", "TAKEAWAY"))
            override val session: Flow<Any?> = flowOf("session")
        }
        override val accountSource = object : AccountSource { override fun observe(): Flow<Any?> = flowOf(null) }
        // Tests write KEY_LAST_CHOSEN_PAYMENT_METHOD here before building a view model to
        // preselect a payment method.
        override val paymentProviderStore = PaymentProviderStore(ErrorLogger(), context.getSharedPreferences("checkout-test", 0))
        // A zero delay lets the status polling run its retries without waiting.
        override val pollDelayMillis = 0L
        // Both a card and a wallet option are offered; the state test expects only CARD to remain.
        override suspend fun deliveryOptions(placeId: String?, account: Any?): List<DeliveryOptionItem> = listOf(
            FixedOption(CheckoutPaymentMethod(OptionKind.CARD, null)),
            WalletOption(CheckoutPaymentMethod(OptionKind.WALLET, null)),
        )
        override suspend fun paymentProviders(): List<PendingState> = emptyList()
        override suspend fun setTip(tip: Int): Outcome<Unit> = tipAnswer.also { calls += "setTip $tip" }
        override suspend fun applyMessage(message: String): Outcome<Unit> = Outcome.Success(Unit).also { calls += "message $message" }
        override suspend fun confirmation(orderId: String): OnlinePaymentAppConfirmationResult {
            calls += "status $orderId"
            // The order number, place name and noon feed GoToConfirmation; noon in UTC is shown as
            // "12:00".
            return OnlinePaymentAppConfirmationResult(--paidAfter <= 0, "1042", "Pasta Place", 20, noon, utc)
        }
    }

    @Before
    fun start() {
        // Stopping first clears any Koin context still running, since startKoin will not start a
        // second one over it.
        stopKoin()
        startKoin {
            modules(module {
                single { CoroutineContextProvider() }
                single { ErrorLogger() }
                single { context.resources }
                single<PaymentService> {
                    object : PaymentService {
                        /**
                         * Records the payment app id and the request's email, which the
                         * valid-checkout test waits for.
                         */
                        override suspend fun initiatePayment(paymentAppId: String, request: InitiatePaymentRequest, redirectBehaviour: String?) =
                            initiateAnswer.also { calls += "initiate $paymentAppId ${request.emailId}" }
                    }
                }
                // The phone helper fake simply puts the country code in front of the number.
                single { PaymentDependencies(context.resources, object : PhoneNumberHelper { override fun formatNumber(phoneNumber: String, countryCodeWithPlus: String) = countryCodeWithPlus + phoneNumber }, service.paymentProviderStore) }
                single<ContextProvider> { object : ContextProvider { override val context = this@CheckoutViewModelTest.context } }
                // calls.add returns true, and that value is the code submission's answer.
                single<CampaignRepository> { object : CampaignRepository { override suspend fun submitCampaignCode(code: String): Any? = calls.add("code $code") } }
                single<SelectItemMapper> {
                    object : SelectItemMapper {
                        override fun mapContactDetail(detail: String, selected: Boolean) = SelectItem(detail, detail, selected)
                        override fun mapDeliveryDetail(detail: String, selected: Boolean) = SelectItem(detail, detail, selected)
                    }
                }
            })
        }
    }

    @After
    fun stop() = stopKoin()

    private fun viewModel(handle: SavedStateHandle = SavedStateHandle()): CheckoutViewModel {
        // Arguments are positional, so their order must follow the constructor's parameters.
        val vm = CheckoutViewModel(
            handle,
            PaymentHolder(context.resources, object : AddressFormatter { override fun format(address: String?) = address ?: "" }),
            object : CartRepository { override suspend fun reload() { calls += "reload" } },
            object : CheckoutRepository { override fun observe(): Flow<CheckoutData> = cart },
            // Not used by the checkout's own steps.
            java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(app.orders.OrderRepository::class.java)) { _, _, _ -> null } as app.orders.OrderRepository,
            object : PaymentRepository { override suspend fun sendEvent(event: Any) { calls += "event $event" } },
            object : ReceiptRepository {
                override suspend fun setUserOffer(offerId: String, state: OfferState): Outcome<List<OfferStatus>> {
                    calls += "offer $offerId $state"
                    return Outcome.Success(listOf(OfferStatus(offerId, state)))
                }
                // Always fails with ENTITY_NOT_FOUND and "NO_CART", so loading finds no offers
                // from this repository.
                override suspend fun getOffers() = Outcome.Failure(app.model.ApiError(app.model.ApiError.ENTITY_NOT_FOUND, null, "NO_CART"))
            },
            service,
            object : TipRepository {
                // A null ready time is recorded as "readyTime null", which is how the ASAP case
                // shows up.
                override suspend fun setReadyTime(readyTime: Instant?): Outcome<Unit> = Outcome.Success(Unit).also { calls += "readyTime $readyTime" }
                override suspend fun clearReadyTime(): Outcome<Unit> = Outcome.Success(Unit)
            },
            object : CustomerRepository {},
            object : PriceFormatter { override fun format(error: ApiError) = "error ${error.code}" },
            object : DateFormatter {},
            service.paymentProviderStore,
            object : Validator {
                // Accepts only all-digit numbers of at least seven characters; normalize keeps
                // just the digits.
                override fun validatePhone(phoneNumber: String, countryCode: String) = phoneNumber.all { it.isDigit() } && phoneNumber.length >= 7
                override fun normalize(phoneNumber: String) = phoneNumber.filter { it.isDigit() }
            },
            CheckoutSettings(keepCartOnBack = false),
            object : AnalyticsTracker {},
            object : CartSource { override fun observe() = flowOf(CheckoutOptions(PaymentConfig(false, true, false), Consents("I accept"))) },
            object : CheckoutConfig { override fun observe() = flowOf(CheckoutParams("Pasta Place", PlaceTimeZone("UTC"))) },
            object : UserRepository { override fun observe(): Flow<SavedDeliveryState?> = flowOf(null) },
            object : SessionRepository {
                override val store: Any get() = service.store
                // Unconfined runs the view model's work at once on the calling thread, which keeps
                // awaitMain waits short.
                override fun dispatcher(): CoroutineDispatcher = Dispatchers.Unconfined
            },
        )
        // Collection starts before loading is awaited, so events emitted during the load are kept
        // too.
        CoroutineScope(Dispatchers.Unconfined).launch { vm.eventsFlow.collect { events += it } }
        awaitMain { !vm.state.isLoading }
        return vm
    }

    /**
     * Adds whole hours through epoch milliseconds; the Long literal keeps h * 3,600,000 from
     * overflowing Int.
     */
    private fun Instant.plusHours(h: Int) = Instant.fromEpochMilliseconds(toEpochMilliseconds() + h * 3_600_000L)

    @Test
    fun stateIsBuiltFromCartPlaceAndOptions() {
        val vm = viewModel()
        val state = vm.state
        // The title comes from the place name in CheckoutParams, not from the session's place id.
        assertEquals("Order from Pasta Place", state.title)
        // One offered day from 12:00 to 13:00 in 30-minute steps, with ASAP first (today, not pre-order only).
        assertEquals(listOf("ASAP", "12:00", "12:30", "13:00"), state.availableTimeSlots.map { if (it.id == "ASAP") "ASAP" else it.name })
        assertEquals("10%", state.tipInfo!!.tipOptions!!.first().presentation.name)
        // The wallet option needs the wallet app, which is not installed.
        assertEquals(listOf("CARD"), state.deliveryPillTypes.map { it.id })
        // With nothing chosen, the saved pre-order type defaults to ASAP.
        assertEquals(PreOrderType.ASAP, vm.savedStateHandle.get<PreOrderType>("KEY_SELECTED_PRE_ORDER"))
    }

    @Test
    fun storedCardIsSelectedAndRememberedForASignedInUser() {
        val vm = viewModel()
        // Two stored cards from the reepay provider, neither selected yet.
        val cards = PendingState(providerId = "reepay", flag = StoredCardsType, methods = listOf("k0", "k1").map { app.checkout.OptionSelection.Option(it, false) })
        vm.paymentProviders += cards
        // The user is marked signed in first, because the test expects the chosen card to be
        // written to the provider store.
        vm.updateState { copy(user = user.copy(isSignedIn = true)) }
        vm.selectPaymentMethod("k1")
        assertEquals("k1", cards.selected?.id())
        assertEquals(cards, vm.selectedPaymentProvider)
        // The saved choice joins provider, kind and card id with "~".
        assertEquals("reepay~CARD~k1", service.paymentProviderStore.preferences.getString("KEY_LAST_CHOSEN_PAYMENT_METHOD", null))
        // An id no provider offers clears the selection.
        vm.selectPaymentMethod("k9")
        assertNull(vm.selectedPaymentProvider)
        assertNull(cards.selected)
    }

    @Test
    fun malformedSavedChoiceIsIgnored() {
        // Without the "~" separators the saved value has no card id, so nothing is preselected.
        service.paymentProviderStore.preferences.edit().putString("KEY_LAST_CHOSEN_PAYMENT_METHOD", "reepay-CARD").commit()
        assertNull(viewModel().selectedPaymentProvider)
    }

    @Test
    fun guestEmailIsKeptAndABadOneIsFlagged() {
        val vm = viewModel()
        // The email goes both into the state and into the saved-state key EMAIL.
        vm.updateEmail("a@b")
        awaitMain { vm.state.user.emailAddress == "a@b" }
        assertEquals("a@b", vm.savedStateHandle.get<String>("EMAIL"))
        // "a@b" is not accepted for paying now, and with no payment method chosen the
        // missing-method hint is also set.
        vm.validateCheckout()
        awaitMain { vm.state.errorInvalidForPayNow != null }
        assertNotNull(vm.state.missingDeliveryInstructions)
    }

    @Test
    fun presetTipIsSetAndARejectedTipDisablesPayment() {
        val vm = viewModel()
        // The first preset sends its 2500 to setTip and, once that succeeds, is marked as
        // selected.
        vm.selectTipOption(vm.state.tipInfo!!.tipOptions!!.first())
        awaitMain { "setTip 2500" in calls && !vm.state.paymentOptionsDisabled && vm.state.tipInfo!!.tipOptions!!.first().presentation.selectedState.value }
        tipAnswer = Outcome.Failure(ApiError(ApiError.TIP_TOO_HIGH))
        // With setTip now failing, payment options are disabled and a toast is emitted.
        vm.selectTip(20000)
        awaitMain { vm.state.paymentOptionsDisabled }
        awaitMain { events.any { it is ShowToast } }
    }

    @Test
    fun campaignCodeIsSubmitted() {
        val vm = viewModel()
        vm.submitCode("SUMMER")
        awaitMain { "code SUMMER" in calls }
    }

    @Test
    fun changedMessageIsSentToTheOrder() {
        val vm = viewModel()
        // Loading alone must not send a message to the order.
        assertFalse(calls.any { it.startsWith("message") })
        vm.showMessage("No onions")
        awaitMain { "message No onions" in calls }
    }

    @Test
    fun laterTimeIsPreOrderAndAsapIsAsap() {
        val vm = viewModel()
        // A time id that is an instant makes the order a pre-order and sends that instant as the
        // ready time.
        vm.selectDeliveryTime(SelectItem("2024-05-01T11:30:00Z", "11:30", false))
        awaitMain { "readyTime 2024-05-01T11:30:00Z" in calls }
        assertEquals(PreOrderType.PRE_ORDER, vm.savedStateHandle.get<PreOrderType>("KEY_SELECTED_PRE_ORDER"))
        // The ASAP id sends a null ready time and sets the type back to ASAP.
        vm.selectDeliveryTime(SelectItem("ASAP", "Today", true))
        awaitMain { "readyTime null" in calls }
        assertEquals(PreOrderType.ASAP, vm.savedStateHandle.get<PreOrderType>("KEY_SELECTED_PRE_ORDER"))
    }

    @Test
    fun offerToggledOnIsActivated() {
        val vm = viewModel()
        val offer = UserOffer("o1", "Free coffee", null, "A coffee", null, null, false, true)
        vm.updateState { copy(offers = listOf(offer)) }
        // Toggling an unselected offer sends ACTIVE to the receipt repository and marks the offer
        // as selected.
        vm.toggleItemSelection("o1")
        awaitMain { "offer o1 ACTIVE" in calls }
        assertTrue(offer.selected.value)
    }

    @Test
    fun missingPaymentMethodIsFlaggedAndValidCheckoutStartsThePayment() {
        val vm = viewModel()
        // No payment method has been saved yet, so validation flags it and no payment is started.
        vm.validateCheckout()
        awaitMain { vm.state.missingDeliveryInstructions != null }
        assertFalse(calls.any { it.startsWith("initiate") })
        // Saving a card choice before building a second view model preselects reepay card k1.
        service.paymentProviderStore.preferences.edit().putString("KEY_LAST_CHOSEN_PAYMENT_METHOD", "reepay~CARD~k1").commit()
        val ready = viewModel()
        // An address, an email and accepted terms complete the checkout, so validation goes on to
        // initiate the payment with that email.
        ready.deliveryInfo = app.checkout.data.DeliveryAddress("Main St 1", null, emptyList())
        ready.updateEmail("a@b.se")
        ready.setTermsAccepted(true)
        ready.validateCheckout()
        awaitMain { "initiate reepay a@b.se" in calls }
    }

    @Test
    fun webPaymentSavesTheOrderAndOpensThePage() {
        // A web redirect with a URL and a READY status.
        initiateAnswer = Outcome.Success(InitiatePaymentResult("o1", InitiatePaymentResult.RedirectType.Web, "https://pay.example/o1", paymentapp.PaymentStatus.READY))
        val vm = viewModel()
        // The payment app is set first; loadCheckoutData then initiates the payment and stores the
        // returned order id.
        vm.paymentApp = "reepay"
        vm.loadCheckoutData()
        awaitMain { events.any { it is StartWebPayment } }
        assertEquals("o1", vm.savedStateHandle.get<String>("KEY_ORDER_ID"))
        // No Custom Tabs provider here, so the in-app fallback is used.
        assertEquals(StartWebPayment("https://pay.example/o1", true), events.first { it is StartWebPayment })
    }

    @Test
    fun webPaymentWithoutUrlIsAnOrderFeaturesError() {
        // A web redirect with no URL cannot open a page, so the state becomes OrderFeaturesError
        // and a toast is emitted.
        initiateAnswer = Outcome.Success(InitiatePaymentResult("o1", InitiatePaymentResult.RedirectType.Web, null, paymentapp.PaymentStatus.READY))
        val vm = viewModel()
        vm.paymentApp = "reepay"
        vm.loadCheckoutData()
        awaitMain { vm.state.type == CheckoutState.Type.OrderFeaturesError && events.any { it is ShowToast } }
    }

    @Test
    fun paidOrderOpensTheConfirmationAndATimeoutIsReported() {
        // With paidAfter at 2, the first status call is unpaid and the second is paid, so exactly
        // two calls are made.
        paidAfter = 2
        val vm = viewModel()
        vm.handlePaymentResult(PaymentSuccess("o1"))
        awaitMain { events.any { it is GoToConfirmation } }
        assertEquals(GoToConfirmation("o1", "1042", "Pasta Place", "12:00"), events.first { it is GoToConfirmation })
        assertEquals(CheckoutState.Type.Paid, vm.state.type)
        assertEquals(2, calls.count { it == "status o1" })

        // With paidAfter at 100, the count only falls to 93 over seven polls; the order is never
        // paid, ends Cancelled, and no confirmation opens.
        paidAfter = 100
        vm.handlePaymentResult(PaymentSuccess("o2"))
        awaitMain { vm.state.type == CheckoutState.Type.Cancelled }
        assertEquals(7, calls.count { it == "status o2" })
        assertNull(events.firstOrNull { it is GoToConfirmation && it.orderId == "o2" })
    }

    @Test
    fun cancelWithoutAnOrderOnlyTellsTheUser() {
        val vm = viewModel()
        // With a null order id there is nothing to poll.
        vm.handlePaymentResult(PaymentCanceled(null))
        awaitMain { events.any { it is ShowToast } }
        assertEquals("The payment was cancelled.", (events.first { it is ShowToast } as ShowToast).toast.message)
        assertFalse(calls.any { it.startsWith("status") })
    }

    @OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
    @Test
    fun tipPickedInTheSheetIsSetAndLoadingEndsOnceTheSheetIsHidden() {
        val vm = viewModel()
        // The loading flag stands for the tips sheet being open.
        vm.setLoading(true) // "Other": the tips sheet opens
        val sheet = androidx.compose.material3.SheetState(true, androidx.compose.ui.unit.Density(1f), androidx.compose.material3.SheetValue.Hidden)
        // ScreenLambda kind 4, the tips sheet's pick: the tip goes to the order, then the sheet hides.
        app.callbacks.ScreenLambda(vm, CoroutineScope(Dispatchers.Main), sheet, 4).invoke(2500)
        // The pick must reach setTip and also close the sheet.
        awaitMain { "setTip 2500" in calls && !vm.state.isTipsSheetOpen }
    }

    @Test
    fun loadedOffersAreShownByStatusThroughScreenLambda() {
        val vm = viewModel()
        // The offers' validity date; 1 May appears as "Valid until 1 May" for the ACTIVE offer.
        val may1 = Instant.parse("2024-05-01T10:00:00Z")
        val offers = listOf(
            app.offers.ArticleUiMapper("o1", "Free coffee", "A coffee", null, 0, may1, OfferState.ACTIVE, null),
            app.offers.ArticleUiMapper("o2", "Free bun", null, null, 1, may1, OfferState.LOCKED_BY_OTHER, null),
            app.offers.ArticleUiMapper("o3", "Free tea", "A tea", null, 2, null, OfferState.UNKNOWN, null),
        )
        // ScreenLambda kind 5 maps the offers into the state, which becomes the checkout's state.
        val state = app.callbacks.ScreenLambda(vm, offers, app.model.cart.Cart("c1", "m1", 1), 5).invoke(vm.state)
        // The lambda's return value is the state the view model now holds.
        assertEquals(state, vm.state)
        val shown = vm.state.offers!!
        // LOCKED_BY_OTHER gets the in-use text, while UNKNOWN without a date gets an empty one.
        assertEquals(listOf("Valid until 1 May", "In use in another order", ""), shown.map { it.shortDescription })
        assertEquals(listOf(true, false, false), shown.map { it.selected.value })
        // Locked by another order: shown but not selectable.
        assertEquals(listOf(true, false, true), shown.map { it.enabled })
        // The UNKNOWN offer is enabled, so toggling it sends ACTIVE.
        vm.toggleItemSelection("o3")
        awaitMain { "offer o3 ACTIVE" in calls }
    }

    @Test
    fun formStepOutsideZeroToTwoIsReportedWithoutItsText() {
        val vm = viewModel()
        // reportFormState suspends, so both reports run inside runBlocking.
        kotlinx.coroutines.runBlocking {
            vm.reportFormState(FormStepState(2, FormInput("ab", androidx.compose.runtime.mutableStateOf(false))))
            vm.reportFormState(FormStepState(3, FormInput("ab", androidx.compose.runtime.mutableStateOf(true))))
        }
        // Step 2 keeps the phrase "ab" and reports isEditable=true from an input flag set to
        // false; step 3 drops the phrase and reports false.
        assertEquals(listOf("event FormStepEvent(phrase=ab, step=2, isEditable=true)", "event FormStepEvent(phrase=, step=3, isEditable=false)"),
            calls.filter { it.startsWith("event FormStepEvent") })
    }
}
