package app.ui.receipt

/**
 * amount carries a leading minus; code is null or wrapped in parentheses.
 */
data class Discount(
	val name: String,
	val amount: String,
	val code: String?
)
