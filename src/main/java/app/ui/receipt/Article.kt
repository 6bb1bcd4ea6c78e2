/*
 * Display model of one receipt line; price and addons arrive as formatted strings.
 */
package app.ui.receipt

data class Article(
	val receiptId: String,
	val articleId: String,
	val quantity: Int,
	val name: String,
	val price: String,
	val addons: List<String?>
)
