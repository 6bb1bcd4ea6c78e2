package app.checkout.ui

import app.model.Money
import app.ui.select.SelectItem

/** Whether the order is wanted as soon as possible or for a chosen later time. */
enum class PreOrderType { ASAP, PRE_ORDER }

/** The contact details the checkout checks, read from the state's [User]. */
data class UserDetails(val isLoggedIn: Boolean, val email: String?, val phoneNumber: String?)

/** The chosen ready time and tip shown by the time picker and the tip row. */
data class PreparationTimeChooser(val readyTime: String? = null, val tip: Money? = null)

/** The tip as entered, valid while it is within the allowed maximum. */
data class TipCode(val tip: Money, val maxTip: Money?) {
    fun isValid(): Boolean = maxTip == null || tip.amount <= maxTip.amount
}

/** Everything the checkout screen shows. */
data class CheckoutState(
    val title: String? = null,
    val type: Type = Type.Open,
    val stage: Stage = Stage.Editing,
    val isLoading: Boolean = true,
    val isRefreshing: Boolean = false,
    val orderStatusLoading: Boolean = false,
    val isUpdatingTip: Boolean = false,
    val user: User = User(),
    val message: Message = Message(null, true, false),
    val invoiceMarking: String? = null,
    val invoiceMarkingEnabled: Boolean = false,
    val invoiceMarkingEmptyError: Boolean = false,
    val termsError: Boolean = false,
    val checkoutBlockedError: Boolean = false,
    val countryCodeWithPlus: String = "",
    val formattedPhoneNumber: String? = null,
    val offers: List<UserOffer>? = null,
    val termsUrl: String? = null,
    val campaignCode: String? = null,
    val campaignCodeError: String? = null,
    val placeError: String? = null,
    val missingDeliveryInstructions: String? = null,
    val errorInvalidForPayNow: String? = null,
    val shouldTerminatePaymentWhenExiting: Boolean = false,
    val preOrderTimeSlotOptions: List<SelectItem>? = null,
    val selectedTime: kotlinx.datetime.Instant? = null,
    val selectedPaymentMethodId: String? = null,
    val paymentOptionsDisabled: Boolean = false,
    val isCheckoutEnabled: Boolean = true,
    val tipInfo: TipInfo? = null,
    val tipOverLimit: Boolean = false,
    /** The custom tip sheet's error (an over-limit or rejected tip) and the order's subtotal it shows. */
    val tipErrorText: String? = null,
    val subtotal: Money? = null,
    val readyTime: String? = null,
    val preparationTimeChooser: PreparationTimeChooser = PreparationTimeChooser(),
    val waitTimeChooser: PreparationTimeChooser = PreparationTimeChooser(),
    val getReadyTimeCallback: Any? = null,
    val contactDetailsSelectItems: List<SelectItem> = emptyList(),
    val deliveryDetailsSelectItems: List<SelectItem> = emptyList(),
    val ctaText: String? = null,
    val ctaSubText: String? = null,
    val pendingState: PendingState = PendingState(),
    val pendingOrderState: PendingState = PendingState(),
    val paymentDetails: List<SelectItem> = emptyList(),
    val deliveryTimeSelectItems: List<SelectItem> = emptyList(),
    val paymentOptionsScreenState: List<SelectItem> = emptyList(),
    val canChangeDeliveryMode: Boolean = false,
    val canChangeDeliveryTime: Boolean = false,
    val isPreOrderOnly: Boolean = false,
    val estimatedDeliveryMinutes: Int? = null,
    val deliveryPillTypes: List<SelectItem> = emptyList(),
    val isDeliveryModePillSelected: Boolean = false,
    val isPaymentEnabled: Boolean = false,
    val consentText: String? = null,
    val shouldShowConsents: Boolean = false,
    val phoneViewModel: String? = null,
    val dialog: app.checkout.domain.model.Dialog? = null,
    val isSheetVisible: Boolean = false,
    val isSheetExpanded: Boolean = false,
    val sheetContent: Any? = null,
    val isDialogVisible: Boolean = false,
    val errorDialog: app.ui.dialog.Dialog? = null,
    val deliveryOptions: List<CheckoutDeliveryOption>? = null,
    val showInvoiceMarking: Boolean = false,
    val preOrderDateOptions: List<DayOption>? = null,
    val canPickPreOrderDate: Boolean = false,
    val selectedTimeSlot: SelectItem? = null,
    /** Whether the list scrolls back to the top (RefreshLaunchLambda). */
    @JvmField val scrollToTop: Boolean = false,
    /** The order's total, shown after the order-now label. */
    val totalAmount: app.model.Money? = null,
    /** Whether the tips sheet is open; while it is, the offers sheet stays closed. */
    val isTipsSheetOpen: Boolean = false,
    /** The app config's guest type: which contact details a guest gives. */
    val guestType: com.lordatra.bstl.core.dto.app.GuestType? = null,
) {
    /** Stops loading and shows [message] as the error dialog. */
    fun copy(loading: Boolean, message: app.ui.dialog.Dialog?, unused: Unit = Unit) =
        copy(isLoading = loading, errorDialog = message)

    val userDetails: UserDetails get() = UserDetails(user.isSignedIn, user.emailAddress, user.phoneNumber)

    /** The country calling code the phone number is checked against. */
    val phoneNumberCode: String get() = countryCodeWithPlus

    /** The days offered (the date rows of the time picker). */
    val scheduledDateOptions: List<SelectItem> get() = deliveryTimeSelectItems

    /** The time slots offered, as last marked for ASAP or as built from the schedule. */
    val availableTimeSlots: List<SelectItem> get() = preOrderTimeSlotOptions ?: paymentOptionsScreenState

    enum class Type { Open, Paid, Cancelled, OrderError, OrderFeaturesError }

    sealed class Stage {
        object Editing : Stage()
        data class Error(val code: errors.ErrorCode) : Stage()
    }
}

/** The tip currently set on the order. */
val TipInfo.currentTip: Money? get() = tip

/** The tip with its limit, null while no tip is set. */
val TipInfo.code: TipCode? get() = tip?.let { TipCode(it, maxTip) }

val UserOffer.offerId: String get() = id

val UserOffer.selectionState get() = selected

/** A preset tip tapped while already chosen turns the tip off. */
val app.ui.choice.ChoiceLabel.isNoTipSelected get() = selectedState
