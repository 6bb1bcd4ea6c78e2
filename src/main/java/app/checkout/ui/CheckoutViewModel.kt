/*
 * Builds the checkout screen's state and carries out the checkout UI's actions on it. In init,
 * stateFlow is built by feeding checkout, place/account, cart, config and user flows through
 * updateStateWithCart; session and checkout data are collected separately, and the last payment
 * provider is restored from preferences. User actions (payment method, tip, delivery time, contact
 * fields, terms) write to mutable fields, SavedStateHandle keys and the state. validateCheckout
 * then reads all of these together, so it depends on those earlier calls. After payment,
 * handlePaymentResult and submitOrder poll the order's status.
 */
package app.checkout.ui

import androidx.core.util.PatternsCompat
import androidx.lifecycle.SavedStateHandle
import app.core.StateViewModel as BaseViewModel
import app.payments.PaymentProviderStore
import app.payments.PaymentProviderStoreImpl
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import org.koin.core.component.get

class CheckoutViewModel(
    val savedStateHandle: SavedStateHandle,
    val paymentHolder: PaymentHolder,
    @JvmField val cartRepository: CartRepository,
    val checkoutRepository: CheckoutRepository,
    val orderRepository: OrderRepository,
    val paymentRepository: PaymentRepository,
    val receiptRepository: ReceiptRepository,
    val orderService: OrderService,
    val tipRepository: TipRepository,
    val customerRepository: CustomerRepository,
    val priceFormatter: PriceFormatter,
    val dateFormatter: DateFormatter,
    val paymentProvider: PaymentProviderStore,
    val validator: Validator,
    val checkoutSettings: CheckoutSettings,
    val analyticsTracker: AnalyticsTracker,
    val cartSource: CartSource,
    checkoutConfig: CheckoutConfig,
    userRepository: UserRepository,
    sessionRepository: SessionRepository
) : BaseViewModel<CheckoutState>(), CheckoutSheetViewModelCallbacks, SheetViewModel {
    var cartItems: ArrayList<CartEntry>? = null
    /**
     * Must be assigned before onTimeSlotSelected runs, because reading an unassigned lateinit
     * property throws.
     */
    lateinit var placeTimeZone: TimeZone
    /** Turns API errors into texts (the checkout's error dialogs). */
    val logger: app.errors.ErrorMessageResolver by lazy { app.errors.ErrorMessageResolver(resources, troggler) }
    /** The place's pre-order intervals, per date. */
    var preferredTimeIntervals: List<com.lordatra.bstl.core.dto.cart.AvailableIntervalDateDto> = emptyList()
    val timeSlotProvider = TimeSlotProvider()
    /**
     * While this is null, validateCheckout never launches, and no validation flag is set for it.
     */
    var deliveryDetails: DeliveryDetails? = null
    /**
     * Unless the saved pre-order type is ASAP, validation needs this to be non-null.
     */
    var scheduledTime: Instant? = null
    /**
     * The JVM setter is renamed because the default name setEnabled(boolean) would clash with the
     * setEnabled override below.
     */
    @set:JvmName("setEnabledFlag")
    var isEnabled: Boolean = false
    /**
     * Starts false, so terms count as accepted until setTermsAccepted(false) is called.
     */
    var hasUnacceptedTerms: Boolean = false
    /**
     * When the state's invoiceMarkingEnabled is true, a null or blank value fails validation.
     */
    var invoiceMarking: String? = null

    /**
     * Refilled from orderService on every state rebuild, and searched by selectPaymentMethod.
     */
    val paymentProviders = ArrayList<PendingState>()

    override val stateFlow: StateFlow<CheckoutState>

    /**
     * Every assignment in this class also writes the same value to paymentHolder.paymentProvider,
     * so the two stay in step.
     */
    var selectedPaymentProvider: PendingState? = null

    /** The payment provider the payment is started with, set once the checkout is checked. */
    var paymentApp: String? = null
    var redirectBehaviour: String? = null
    var daySlots: List<DaySlotUi> = emptyList()
    val deliveryTracker = ArrayList<CheckoutPaymentMethod>()
    /**
     * Alias over deliveryDetails; reads and writes go straight through to it.
     */
    var deliveryInfo: DeliveryDetails?
        get() = deliveryDetails
        set(value) { deliveryDetails = value }
    /**
     * These Koin lookups are lazy, so each dependency is resolved on first access, not at
     * construction.
     */
    val paymentService: PaymentService by lazy { get() }
    val paymentDependencies: PaymentDependencies by lazy { get() }
    val contextProvider: ContextProvider by lazy { get() }
    val orderStatusRepository: OrderStatusRepository by lazy { get() }
    val campaignRepository: CampaignRepository by lazy { get() }
    val selectItemMapper: SelectItemMapper by lazy { get() }
    /**
     * No cached value: every read goes through paymentDependencies.
     */
    val phoneNumberHelper: PhoneNumberHelper get() = paymentDependencies.phoneNumberHelper

    /**
     * Combiner for stateFlow, called on each emission of the combined sources. Besides returning
     * the new state, it replaces paymentProviders with orderService's current list.
     */
    suspend fun updateStateWithCart(
        state: CheckoutState,
        cart: app.checkout.data.CheckoutData,
        options: List<app.cart.options.DeliveryOptionItem>,
        checkoutOptions: app.checkout.options.CheckoutOptions,
        params: app.menu.sections.CheckoutParams,
        saved: app.checkout.saved.SavedDeliveryState?,
    ): CheckoutState = CheckoutStateBuilder(this)(state, cart, options, checkoutOptions, params, saved).also {
        // The cart's payment providers are the ones a payment row selects from (selectPaymentMethod).
        orderService.paymentProviders().let { providers -> paymentProviders.clear(); paymentProviders.addAll(providers) }
    }

    /** While the payment is being validated, the order's status is checked. */
    fun showPaymentError(timeoutMs: Int, messageResId: Int, orderId: String?) = processOrderSubmission(timeoutMs, messageResId, orderId)

    /** The chosen payment app is missing: the choice is cleared and the user told. */
    fun handlePaymentAppNotInstalled() {
        // All three references are cleared, so a later validateCheckout reports the payment method
        // as missing.
        paymentApp = null
        selectedPaymentProvider = null
        paymentHolder.paymentProvider = null
        updateState { copy(selectedPaymentMethodId = null, isLoading = false) }
        sendEvent(ShowToast(app.ui.toast.Toast(resources.getString(R.string.something_went_wrong))))
    }

    init {
        // Starts from an empty CheckoutState and rebuilds it from five source flows via
        // updateStateWithCart. It is assigned first because the collectors below read stateFlow.
        stateFlow = stateFlowOf(
            CheckoutState(),
            checkoutRepository.observe(),
            combine(
                (orderService.store as AppStore).placeJourney
                    .mapLatest(PlaceJourneyMapper(2, null))
                    .distinctUntilChanged(),
                orderService.accountSource.observe(),
                FlowTransformLambda(orderService, null, 8)
            ),
            cartSource.observe(),
            checkoutConfig.observe(),
            userRepository.observe().onEach(UserUpdateCoroutine(this, null)),
            ::updateStateWithCart
        )

        // Passes a state on only when the key chosen by CheckoutStateLambda(19) differs from the
        // last one.
        val distinctState = stateFlow.distinctUntilChangedBy(CheckoutStateLambda(19))
        val stateChanges = CheckoutFlowOperator(flow(PreviousStateCollector(PreviousStateHolder(), distinctState, null)), 0)
        collectOnMain(MappedFlow(1, stateChanges, this), StateChangeCoroutine(this, null))

        // The session flow's upstream runs on the session repository's dispatcher (flowOn). It is
        // combined with the checkout data and collected on main.
        val session = (sessionRepository.store as AppStore).session
        collectOnMain(
            combine(
                CheckoutFlowOperator(CheckoutFlowOperator(session, 9), 5).flowOn(sessionRepository.dispatcher()),
                checkoutRepository.observe(),
                SessionCartCombiner(this, null, 2)
            )
        )

        // Restore the last chosen payment provider from preferences
        val providerStore = orderService.paymentProviderStore as PaymentProviderStoreImpl
        // With no stored value, nothing is parsed and the selection stays null.
        val string = providerStore.preferences.getString("KEY_LAST_CHOSEN_PAYMENT_METHOD", null)
        val provider = if (string != null) {
            val logger = providerStore.logger
            logger.d("Get PaymentProvider: String=$string")
            // A malformed stored string is logged and gives null instead of throwing; a parsed
            // provider gets its first method preselected.
            val result = runCatching {
                val parsed = parsePaymentProvider(string)
                parsed.methods.firstOrNull()?.let { parsed.select(it) }
                parsed
            }
            result.exceptionOrNull()?.let { error ->
                logger.error("Invalid PaymentProvider format $string with error : $error")
            }
            result.getOrNull()
        } else {
            null
        }
        // The restored provider, or null, replaces any selection and is mirrored to paymentHolder.
        selectedPaymentProvider = provider
        paymentHolder.paymentProvider = provider
        // The app config's guest type decides the guest's contact rows (the app's Koin start binds the config's use case).
        getKoin().getOrNull<config.GetAppConfigUseCase>()?.let { useCase ->
            collectOnMain(useCase.observe()) { config -> updateState { copy(guestType = config.app?.features?.general?.guestType) } }
        }
    }

    /**
     * First clears the chosen card on every stored-cards provider, so at most one card stays
     * selected. A stored-cards provider matches when one of its methods has this id, and that
     * method is selected. Any other provider matches when its flag key equals the id. With no
     * match, the selection becomes null, which validateCheckout flags.
     */
    override fun selectPaymentMethod(id: String) {
        for (method in paymentProviders) {
            if (method.flag == StoredCardsType) method.select(null)
        }
        // Stored-card providers hold several methods; the matching one gets selected
        val selected = paymentProviders.firstOrNull { provider ->
            if (provider.flag == StoredCardsType) {
                provider.methods.any { method ->
                    val matches = method.id() == id
                    if (matches) {
                        provider.select(method)
                        // Copied from the state, with an empty string when the state has none.
                        invoiceMarking = state.invoiceMarking ?: ""
                    }
                    matches
                }
            } else {
                provider.flag?.key() == id
            }
        }
        selectedPaymentProvider = selected
        paymentHolder.paymentProvider = selected
        updateState(StateUpdater(5, this, id))
        // The choice is persisted only for logged-in users, so guests start without a restored
        // provider.
        selectedPaymentProvider?.let { method ->
            if (state.userDetails.isLoggedIn) (paymentProvider as PaymentProviderStoreImpl).savePaymentProvider(method)
        }
    }

    override fun updateEmail(email: String) {
        // Kept in SavedStateHandle so the entered email survives process recreation.
        savedStateHandle["EMAIL"] = email
        updateState(TextFieldUpdate(email, 1))
    }

    override fun submitCode(code: String?) {
        launchMain(block = ApplyCampaignCodeCoroutine(this, code, null))
    }

    /**
     * The toggle coroutine is launched first. "No tip" then selects 0; a fixed option selects its
     * amount (nothing if it has no value); a custom option only turns loading on while the amount
     * is entered.
     */
    override fun selectTipOption(tipOption: TipOption) {
        launchMain(block = TipSelectionToggle(this, tipOption))
        when (tipOption.presentation.isNoTipSelected.value) {
            true -> selectTip(0)
            false -> {
                if (tipOption.isFixed) {
                    tipOption.value?.let { selectTip(it.amount) }
                } else {
                    setLoading(true)
                }
            }
        }
    }

    override fun updateInvoiceMarking(invoiceMarking: String) {
        this.invoiceMarking = invoiceMarking
        updateState(TextFieldUpdate(invoiceMarking, 0))
    }

    override fun showMessage(message: String) {
        updateState(TextFieldUpdate(message, 2))
    }

    override fun setTermsAccepted(accepted: Boolean) {
        // Stored inverted: accepting clears the flag that validateCheckout checks.
        hasUnacceptedTerms = !accepted
        updateState(ValidationStateUpdate(this, 4))
    }

    override fun openTerms(termsUrl: String) {
        sendEvent(OpenUrlEvent(termsUrl))
    }

    override fun setLoading(isLoading: Boolean) {
        updateState(FlagStateUpdater(isLoading, 4))
    }

    override fun selectTip(tip: Int) {
        updateState(CheckoutStateLambda(24))
        launchMain(block = TipUpdateAction(this, tip))
    }

    override fun toggleItemSelection(id: String) {
        // Returns quietly when there are no offers or no offer has this id.
        val offers = state.offers ?: return
        val offer = offers.firstOrNull { it.offerId == id } ?: return
        // The flag is flipped before the coroutine starts, so the coroutine sees the new
        // selection.
        offer.selectionState.value = !offer.selectionState.value
        launchMain(block = OfferSelectionAction(this, offer, offer, null))
    }

    /**
     * Polls the order's status through handleRequest, with a retry predicate bound to timeoutMs.
     * The success and failure coroutines both receive orderId; the failure one also gets the
     * message resource.
     */
    fun submitOrder(timeoutMs: Int, messageResId: Int, orderId: String) {
        val service = orderService
        collectOnMain(
            service.handleRequest(
                MappedFlow(10, flow(OrderStatusRequest(service, orderId, null)), OrderRetryPredicate(timeoutMs, service, null))
            ),
            SuccessCoroutine(this, orderId, null),
            FailureCoroutine(this, orderId, messageResId, null)
        )
    }

    fun processOrderSubmission(timeoutMs: Int, messageResId: Int, orderId: String?) {
        updateState(CheckoutStateLambda(20))
        // Without an order id there is nothing to poll, so only a toast with the given message is
        // shown.
        if (orderId == null) {
            val string = resources.getString(messageResId)
            sendEvent(ShowToastEvent(ToastMessage(string)))
        } else {
            updateState(CheckoutStateLambda(21))
            submitOrder(timeoutMs, messageResId, orderId)
        }
    }

    override fun loadCheckoutData() {
        updateState(CheckoutStateLambda(23))
        val repository = cartRepository
        // The cart load is collected while payment initiation starts in parallel, not after it.
        collectOnMain(repository.load(CartLoadRequest(repository, null)))
        launchMain(block = InitiatePaymentCoroutine(this, null))
    }

    /**
     * Success polls with the result's order id and timeout 7. Cancel uses timeout 2, failure uses
     * 7, and both fall back to the id saved under KEY_ORDER_ID. A null result also uses that saved
     * id. Example: a cancel with no id and no saved id ends in a toast only.
     */
    fun handlePaymentResult(result: PaymentResult?) {
        when (result) {
            is PaymentSuccess -> submitOrder(7, R.string.order_not_confirmed, result.orderId)
            is PaymentCanceled -> {
                processOrderSubmission(2, R.string.payment_cancelled, result.orderId ?: savedStateHandle.get<String>("KEY_ORDER_ID"))
                troggler.d("Payment canceled")
            }
            is PaymentFailed -> {
                processOrderSubmission(7, R.string.payment_failed, result.orderId ?: savedStateHandle.get<String>("KEY_ORDER_ID"))
                troggler.d("Payment failed")
            }
            null -> {
                processOrderSubmission(7, R.string.payment_failed, savedStateHandle.get<String>("KEY_ORDER_ID"))
                troggler.d("Payment failed, result from Reepay was null")
            }
        }
    }

    override fun setCheckoutEnabled(enabled: Boolean) {
        updateState(FlagStateUpdater(enabled, 3))
    }

    fun applyCartState(state: CheckoutState, cart: app.account.CartState): CheckoutState {
        val items = cart.items
        // A missing flag counts as false, which selects the default item.
        val isInitialHandled = savedStateHandle.get<Boolean>("KEY_IS_INITIAL_STATE_HANDLED") ?: false
        // Example: items [A, B(default)] give B while the flag is false and A once it is true.
        // With no items both give null, which clears the code and its error.
        val selected = when (isInitialHandled) {
            false -> items.firstOrNull { it.isDefault }
            true -> items.firstOrNull()
        }
        // The same formatted error is shown as a toast and stored in the state.
        selected?.error?.let { error ->
            sendEvent(ShowToastEvent(ToastMessage(priceFormatter.format(error))))
        }
        return state.copy(
            campaignCode = selected?.label,
            campaignCodeError = selected?.error?.let { priceFormatter.format(it) }
        )
    }

    override fun setEnabled(enabled: Boolean) { isEnabled = enabled }

    /**
     * Each failing check updates the state on its own, so every error is flagged in one pass. The
     * validating coroutine starts only when no check fails and both deliveryDetails and
     * selectedPaymentProvider are set.
     */
    override fun validateCheckout() {
        val currentState = state
        val shouldValidateInvoice = currentState.invoiceMarkingEnabled
        val isInvoiceEmpty = invoiceMarking == null || invoiceMarking?.isBlank() == true
        val isInvalidInvoice = shouldValidateInvoice && isInvoiceEmpty

        val userDetails = currentState.userDetails
        val email = userDetails.email
        val isInvalidEmail = !userDetails.isLoggedIn && email != null && !email.isBlank() &&
            (email.isEmpty() || !PatternsCompat.EMAIL_ADDRESS.matcher(email).matches())
        val phoneNumber = userDetails.phoneNumber
        val isInvalidPhone = !userDetails.isLoggedIn && phoneNumber != null && !phoneNumber.isBlank() &&
            !validator.validatePhone(phoneNumber, currentState.phoneNumberCode)

        val dateOptionsEnabled = currentState.scheduledDateOptions?.filter { it.isSelected() }
        val slotOptionsEnabled = currentState.availableTimeSlots?.filter { it.isSelected() }
        val areTimeSlotsAvailable = dateOptionsEnabled?.isNotEmpty() == true && slotOptionsEnabled?.isNotEmpty() == true
        // Valid when ASAP is saved, or when scheduledTime is set and at least one date and one
        // slot are selected. Example: PRE_ORDER with a time but no selected slot is invalid.
        val isInvalidTimeSelection = !(savedStateHandle.get<PreOrderType>("KEY_SELECTED_PRE_ORDER") == PreOrderType.ASAP || (scheduledTime != null && areTimeSlotsAvailable))

        if (isInvalidTimeSelection) updateState(ValidationStateUpdate(this, 0))
        if (selectedPaymentProvider == null) updateState(ValidationStateUpdate(this, 1))
        if (isInvalidEmail) updateState(ValidationStateUpdate(this, 2))
        if (isInvalidPhone) updateState(ValidationStateUpdate(this, 5))
        // A true isEnabled flag updates the state and also counts as a failed condition below.
        if (isEnabled) updateState(CheckoutStateLambda(25))
        if (hasUnacceptedTerms) updateState(CheckoutStateLambda(26))
        if (isInvalidInvoice) updateState(CheckoutStateLambda(27))

        // A null in either field blocks the launch, even though delivery details get no validation
        // flag of their own.
        val hasNullDetails = listOf(deliveryDetails, selectedPaymentProvider).contains(null)
        val invalidConditions = hasNullDetails || isEnabled || hasUnacceptedTerms || isInvalidInvoice || isInvalidTimeSelection || isInvalidEmail || isInvalidPhone
        if (!invalidConditions) {
            updateState(CheckoutStateLambda(22))
            launchMain(block = ValidateCheckoutCoroutine(this, null))
        }
    }

    override fun onTimeSlotSelected(item: SelectItem) {
        // The label must be an ISO-8601 instant; Instant.parse throws otherwise.
        val slot = Instant.parse(item.label)
        // When the isSameZone check against the place's zone fails, the saved pre-order type
        // becomes PRE_ORDER before the slot is stored.
        if (!slot.isSameZone(placeTimeZone)) {
            savedStateHandle["KEY_SELECTED_PRE_ORDER"] = PreOrderType.PRE_ORDER
        }
        updateState(StateUpdater(6, this, slot))
    }

    override fun onContinue() {
        val tipInfo = state.tipInfo
        // The continue coroutine runs only for a non-null code that fails isValid. The terms event
        // is sent in every case.
        if (tipInfo != null) {
            val code = tipInfo.code
            if (code != null && !code.isValid()) {
                launchMain(block = ContinueCoroutine(this, null))
            }
        }
        sendEvent(ShowTermsEvent)
    }

    override fun selectDeliveryTime(item: SelectItem) {
        val label = item.label
        // The literal label "ASAP" means no time and type ASAP; any other label is parsed as an
        // instant and means PRE_ORDER.
        val parsedTime = if (label == "ASAP") null else Instant.parse(label)
        val preOrderType: PreOrderType = if (parsedTime == null) PreOrderType.ASAP else PreOrderType.PRE_ORDER
        savedStateHandle["KEY_SELECTED_PRE_ORDER"] = preOrderType
        updateState(ValidationStateUpdate(this, 3))
        launchMain(block = ReadyTimeAction(this, parsedTime, null))
    }

    override fun validateTipAmount(amount: String?) {
        val currentTipInfo = state.tipInfo
        val tipValue = currentTipInfo?.maxTip
        // A null amount counts as 0. Example: maximum 50 kr and entered 60 (kr, to öre) is over the limit.
        // With no maximum the limit is 0, so any positive amount is over.
        val enteredAmount = (amount?.toIntOrZero() ?: 0) * 100
        val isOverLimit = enteredAmount > (tipValue?.amount ?: 0)
        updateState(ReadyTimeUpdater(isOverLimit, this, tipValue))
    }

    override fun onPhoneNumberChanged(phoneNumber: String, countryCode: String) {
        // Kept in SavedStateHandle so the number survives process recreation; the country code
        // goes only into the state.
        savedStateHandle["PHONE_NUMBER"] = phoneNumber
        updateState(StateUpdater(4, phoneNumber, countryCode))
    }

    // SheetViewModel: the checkout sheets' calls. The generic sheet (isSheetVisible, sheetContent) shows what a
    // show* call hands it; the tips sheet keeps its own entries. (ViewModel owns clear(), so the interface has none.)
    private fun showSheet(content: Any?) = updateState { copy(sheetContent = content, isSheetVisible = true) }

    override fun dismiss() = updateState(LambdaDispatcher(0))

    /** The cart is reloaded; the list shows the indicator until it is back. */
    override fun refresh() {
        // The flag stays on until reload returns and the second update runs.
        updateState { copy(isRefreshing = true) }
        launchMain(block = { cartRepository.reload(); updateState { copy(isRefreshing = false) } })
    }

    override fun closeTipsSheet() = updateState { copy(isTipsSheetOpen = false) }

    override fun openLink(url: String?) { if (url != null) openTerms(url) }

    /**
     * Delegates with animate set to true.
     */
    override fun reset() = reset(true)

    /** The sheet is closed and a pending scroll to the top is done (the hide animation is the composable's). */
    override fun reset(animate: Boolean) = updateState { copy(scrollToTop = false, isSheetVisible = false, isSheetExpanded = false) }

    /**
     * The count replaces whatever the generic sheet was showing.
     */
    override fun setCount(count: Int) = updateState { copy(sheetContent = count) }

    /**
     * Same path as the terms checkbox: checked means accepted.
     */
    override fun setChecked(checked: Boolean) = setTermsAccepted(checked)

    override fun setSelected(selected: Boolean) = updateState { copy(isDeliveryModePillSelected = selected) }

    override fun setVisible(visible: Boolean) = updateState { copy(isSheetVisible = visible) }

    override fun showBadge(text: String) = showSheet(text)

    override fun showDetail(selectItem: selection.SelectItem) = showSheet(selectItem)

    override fun showDetailAction(selectItem: selection.SelectItem) = showSheet(selectItem)

    override fun showFooter(text: String) = showSheet(text)

    override fun showHeader(text: String) = showSheet(text)

    override fun showLabel(text: String) = showSheet(text)

    override fun showLayout(articlePreviewCallback: ArticlePreviewCallback) = showSheet(articlePreviewCallback)

    override fun showNote(text: String) = showSheet(text)

    override fun showPair(first: String, second: String) = showSheet(first to second)

    override fun showSubtitle(text: String) = showSheet(text)

    /**
     * Changes only the title; unlike the other show* calls, it neither sets sheet content nor
     * opens the sheet.
     */
    override fun showTitle(text: String) = updateState { copy(title = text) }

    /**
     * Tip text goes through validateTipAmount, so the limit check runs on every change.
     */
    override fun updateTipInput(tip: String) = validateTipAmount(tip)
}
