package app.ui.receipt

/**
 * amount carries a leading minus; code is null or wrapped in parentheses.
 */
data class Discount(
	val name: String,
	val amount: String,
	val code: String?
) {
	/** The names the order details build it with: the chip text and the tags (the code). */
	constructor(name: String, chipText: String, tags: String?, unused: Unit = Unit) : this(name, chipText, tags)
}
