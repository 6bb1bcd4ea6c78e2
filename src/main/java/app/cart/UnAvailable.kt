package app.cart

/** Why an article in the list can't be ordered. */
enum class UnAvailable { OUT_OF_STOCK }
