package app.checkout

/** How a provider's method is chosen: SELECTABLE methods offer options (stored cards) to pick from. */
enum class PaymentMethod {
    SELECTABLE;

    /** The name stored with the last chosen provider. */
    fun typeName(): String = name
}
