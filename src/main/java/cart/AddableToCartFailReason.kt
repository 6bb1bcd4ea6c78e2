package cart

/** Why an article can't be added to the cart now. */
enum class AddableToCartFailReason { CONFLICTING_HOURS }
