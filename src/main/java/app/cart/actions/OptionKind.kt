package app.cart.actions

/** The kind of a payment method, by its wire id. */
enum class OptionKind(val id: String) { CARD("CARD"), WALLET("WALLET"), INVOICE("INVOICE"), DIRECT("DIRECT") }
