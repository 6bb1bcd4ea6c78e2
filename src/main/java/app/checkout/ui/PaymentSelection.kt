package app.checkout.ui

import android.content.res.Resources
import app.cart.actions.OptionKind
import app.cart.options.DeliveryOptionItem
import app.checkout.OptionSelection
import app.checkout.PaymentMethod
import app.payments.PaymentProviderStore
import java.util.Locale
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * A payment provider the user can pick (with its stored cards as [methods] when [flag] is
 * [StoredCardsType]), and the contact details pending for the order.
 */
data class PendingState(
    val isSaved: Boolean = false,
    val name: String? = null,
    val phoneNumber: String? = null,
    val countryCode: String? = null,
    val locale: Locale? = null,
    val initialMarking: String? = null,
    val isPaymentLoading: Boolean = false,
    val providerId: String? = null,
    val flag: PaymentMethod? = null,
    val methods: List<OptionSelection.Option> = emptyList(),
) {
    var selected: OptionSelection.Option? = null
        private set

    fun select(method: OptionSelection.Option?) {
        selected = method
    }

    fun toOptionSelection(): OptionSelection = OptionSelection(
        OptionSelection.Provider(providerId ?: ""),
        flag,
        methods.map { OptionSelection.Option(it.id(), it.id() == selected?.id()) },
    )
}

/** The providers whose methods are the user's stored cards. */
val StoredCardsType: PaymentMethod = PaymentMethod.SELECTABLE

fun PaymentMethod.key(): String = typeName()

/** Reads a choice saved as "provider~TYPE~method"; anything else is malformed. */
fun parsePaymentProvider(saved: String): PendingState {
    val parts = saved.split("~")
    require(parts.size == 3 && parts[0].isNotBlank()) { "expected provider~type~method" }
    val flag = PaymentMethod.entries.firstOrNull { it.typeName() == parts[1] }
        ?: throw IllegalArgumentException("unknown payment type ${parts[1]}")
    val methods = if (parts[2].isBlank()) emptyList() else listOf(OptionSelection.Option(parts[2], true))
    return PendingState(providerId = parts[0], flag = flag, methods = methods)
}

fun PaymentProviderStore.savePaymentProvider(provider: PendingState?) = savePaymentProvider(provider?.toOptionSelection())

/** A card saved for a payment method. */
data class StoredCard(val id: String, val label: String)

/** The payment method of a delivery option, with the card chosen for it. */
class CheckoutPaymentMethod(val type: app.cart.actions.OptionKind?, var selectedCard: StoredCard?)

/** The payment choice of the checkout and the helpers that build its rows. */
class PaymentHolder(
    val resources: Resources,
    val addressFormatter: AddressFormatter,
) {
    var paymentProvider: PendingState? = null
    /** The payment's latest outcome (an app.payment.PaymentError after a failed payment). */
    var value: Any? = null
    var defaultPaymentMethod: CheckoutPaymentMethod? = null

    /**
     * The time rows of the selected day: ASAP first when it is offered, then each slot (as an
     * ISO-8601 instant, shown as HH:mm in the place's time zone). The scheduled time, else ASAP,
     * else the first slot is the selected row.
     */
    fun buildTimeSlotItems(
        days: List<DaySlotUi>,
        timeZone: TimeZone,
        isAsapAvailable: Boolean,
        scheduledTime: Instant?,
        estimatedDeliveryMinutes: Int?,
    ): List<SelectItem> {
        val day = days.firstOrNull { d -> scheduledTime != null && d.slots().contains(scheduledTime) } ?: days.firstOrNull()
        val slots = day?.slots().orEmpty()
        val items = mutableListOf<SelectItem>()
        if (isAsapAvailable) {
            val name = resources.getString(R.string.today) + (estimatedDeliveryMinutes?.let { " ($it min)" } ?: "")
            items.add(SelectItem("ASAP", name, scheduledTime == null))
        }
        slots.forEachIndexed { i, slot ->
            val time = slot.toLocalDateTime(timeZone)
            val name = "%02d:%02d".format(time.hour, time.minute)
            items.add(SelectItem(slot.toString(), name, slot == scheduledTime || (scheduledTime == null && !isAsapAvailable && i == 0)))
        }
        return items
    }

    /** The row of a delivery option's payment method, with its card when one is chosen. */
    fun paymentPillItems(option: DeliveryOptionItem): List<SelectItem> {
        val method = option.paymentMethod
        val card = method.selectedCard
        val id = card?.id ?: method.type?.id ?: return emptyList()
        val name = card?.label ?: when (method.type) {
            OptionKind.CARD -> resources.getString(R.string.payment_kind_card)
            OptionKind.WALLET -> resources.getString(R.string.payment_kind_wallet)
            OptionKind.INVOICE -> resources.getString(R.string.payment_kind_invoice)
            OptionKind.DIRECT -> resources.getString(R.string.payment_kind_direct)
            null -> id
        }
        return listOf(SelectItem(id, name, card != null))
    }
}

/** One offered day with its slots, keyed by hour and minute. */
class DaySlotUi(
    val daysFromToday: Int,
    val date: Instant,
    val representation: String,
    val timeZone: TimeZone,
    val isToday: Boolean,
) {
    val slotsByHour = LinkedHashMap<Int, LinkedHashMap<Int, Instant>>()

    /** The slots by hour and minute, as ScreenLambda names them. */
    val slots get() = slotsByHour

    fun slots(): List<Instant> = slotsByHour.toSortedMap().flatMap { (_, minutes) -> minutes.toSortedMap().values }
}
