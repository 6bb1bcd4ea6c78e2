package app.checkout.ui

/**
 * Represents the checkout screen state.
 *
 * @property receiptLabel Label for the receipt.
 * @property articles List of articles.
 * @property discounts List of discount entries.
 * @property campaignCode Campaign code.
 * @property campaignCodeError Campaign code error message.
 * @property userOffers List of user offers.
 * @property message Message state.
 * @property deliveryOptions List of delivery options.
 * @property preOrderDateOptions List of preorder date options.
 * @property preOrderTimeSlotOptions List of preorder time slot options.
 * @property canPickPreOrderTime Whether preorder time can be picked.
 * @property canPickPreOrderDate Whether preorder date can be picked.
 * @property paymentOptions List of payment options.
 * @property paymentError Payment error message.
 * @property paymentItemPosition Position of the payment item.
 * @property showPreferredTimeSheet Display state of the preferred time sheet.
 * @property timeRequired Whether time is required.
 * @property preparationTimeInMinutes Preparation time in minutes.
 * @property timeError Time error message.
 * @property timeItemPosition Position of the time item.
 * @property subtotal Subtotal money.
 * @property totalAmount Total money.
 * @property tipEnabled Whether tip is enabled.
 * @property tipInfo Tip info.
 * @property tipErrorText Tip error text.
 * @property isUpdatingTip Whether tip update is in progress.
 * @property isTipsSheetOpen Whether tips sheet is open.
 * @property termsUrl Terms URL.
 * @property loading Whether content is loading.
 * @property orderStatusLoading Whether order status is loading.
 * @property dialog Current dialog.
 * @property isRefreshing Whether checkout refresh is in progress.
 * @property scrollToTop Whether the screen should scroll to top.
 * @property user Current user info.
 * @property emailError Email input error.
 * @property loginPossible Whether login is possible.
 * @property phoneNumberInputError Phone number input error message.
 * @property countryCodeWithPlus Country calling code with plus prefix.
 * @property showInvoiceMarking Whether invoice marking input is shown.
 * @property invoiceMarking Invoice marking value.
 * @property invoiceMarkingExceedingCharsError Invoice marking exceeding error.
 * @property invoiceMarkingEmptyError Invoice marking empty error.
 */
data class State(
    val receiptLabel: String?,
    val articles: List<Any?>,
    val discounts: List<Any?>,
    val campaignCode: String?,
    val campaignCodeError: String?,
    val userOffers: List<Any?>?,
    val message: MessageState,
    val deliveryOptions: List<Any?>?,
    val preOrderDateOptions: List<Any?>?,
    val preOrderTimeSlotOptions: List<Any?>?,
    val canPickPreOrderTime: Boolean,
    val canPickPreOrderDate: Boolean,
    val paymentOptions: List<Any?>?,
    val paymentError: String?,
    val paymentItemPosition: Int?,
    val showPreferredTimeSheet: Int,
    val timeRequired: Boolean,
    val preparationTimeInMinutes: Int,
    val timeError: String?,
    val timeItemPosition: Int?,
    val subtotal: app.checkout.domain.model.Money?,
    val totalAmount: app.checkout.domain.model.Money?,
    val tipEnabled: Boolean,
    val tipInfo: TipInfo?,
    val tipErrorText: String?,
    val isUpdatingTip: Boolean,
    val isTipsSheetOpen: Boolean,
    val termsUrl: String?,
    val loading: Boolean,
    val orderStatusLoading: Boolean,
    val dialog: app.checkout.domain.model.Dialog?,
    val isRefreshing: Boolean,
    val scrollToTop: Boolean,
    val user: User,
    val emailError: String?,
    val loginPossible: Boolean,
    val phoneNumberInputError: String?,
    val countryCodeWithPlus: String,
    val showInvoiceMarking: Boolean,
    val invoiceMarking: String?,
    val invoiceMarkingExceedingCharsError: Boolean,
    val invoiceMarkingEmptyError: Boolean
)
