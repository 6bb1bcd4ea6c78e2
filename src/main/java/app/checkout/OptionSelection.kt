package app.checkout

/** The payment method chosen at one provider; a selectable method (stored cards) has options, one of them selected. */
data class OptionSelection(val provider: Provider, val method: PaymentMethod?, val options: List<Option>) {
    data class Provider(val id: String)

    data class Option(private val id: String, val selected: Boolean) {
        fun id(): String = id
    }
}
