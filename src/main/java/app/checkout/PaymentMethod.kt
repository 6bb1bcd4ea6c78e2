package app.checkout

/** How a provider's method is chosen: SELECTABLE methods (stored cards) offer options to pick from. */
enum class PaymentMethod(private val type: paymentmethod.PaymentMethod) {
    SELECTABLE(paymentmethod.PaymentMethod.CARD);

    /** The method's wire type, stored with the last chosen provider ("reepay~CARD~k1"). */
    fun typeName(): String = type.name
}
