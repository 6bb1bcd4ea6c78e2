package app.checkout.data

import app.model.ApiError
import app.model.Money
import kotlinx.datetime.Instant

/** The cart as the checkout shows it. */
data class CheckoutData(
    val items: List<CartEntry> = emptyList(),
    val contactDetails: List<String> = emptyList(),
    val deliveryDetails: List<String> = emptyList(),
    val ctaText: String? = null,
    val ctaSubText: String? = null,
    val marking: String? = null,
    val deliveryInfo: DeliveryAddress = DeliveryAddress(null, null, emptyList()),
    val deliverySchedule: DeliverySchedule = DeliverySchedule(null, emptyList(), false),
    val estimatedDeliveryMinutes: Int? = null,
    val tipInfo: TipData,
    /** The order's total (with the tip). */
    val total: Money? = null,
)

/** A notice on the cart (its label, whether it is the default one, and an error to show). */
data class CartEntry(val isDefault: Boolean, val label: String?, val error: ApiError?)

data class DeliveryAddress(val address: String?, val label: String?, val details: List<String>)

data class DeliverySchedule(val preselectedTime: Instant?, val availableDeliveryIntervals: List<DeliveryDay>, val isPreOrderOnly: Boolean)

data class DeliveryDay(val date: Instant, val timeBlocks: List<TimeBlock>)

data class TimeBlock(val startTime: Instant, val endTime: Instant, val stepMinutes: Int)

data class TipData(val isPresetSelected: Boolean, val selectedTip: Money, val presets: List<TipPreset>, val customTip: Money?)

data class TipPreset(val amount: Money, val percent: Int, val isEnabled: Boolean)
