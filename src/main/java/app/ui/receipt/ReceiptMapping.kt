/*
 * Turns cart rows and campaign discounts into receipt models, formatting money with its symbol.
 * hideZero is passed to format as hideDecimals.
 */
package app.ui.receipt

import app.model.Money
import cart.DeliveryOption
import cart.CampaignDiscount as TimeSlotOption

fun mapArticle(row: DeliveryOption, hideZero: Boolean): Article {
	val details = row.details
	val articleId = details.id
	// Addon lines list addon groups before extra groups, and each item is scaled by the row
	// quantity.
	return Article(
		receiptId = row.receiptId,
		articleId = articleId,
		quantity = row.quantity,
		name = details.name,
		price = row.money.format(showSymbol = true, hideDecimals = hideZero),
		addons = (details.addonGroups + details.extraGroups)
			.flatMap { group -> group.items }
			.map { item -> formatQuantityLine(item.name, row.quantity, item.money, hideZero) }
	)
}

/**
 * The amount always gets a leading minus. A code SAVE becomes "(SAVE)", and a null code stays
 * null.
 */
fun mapDiscount(discount: TimeSlotOption, hideZero: Boolean) = Discount(
	name = discount.name,
	amount = "-" + discount.money.format(showSymbol = true, hideDecimals = hideZero),
	code = discount.code?.let { "($it)" }
)

fun formatQuantityLine(name: String, qty: Int, money: Money, hideZero: Boolean): String {
	return buildString {
		append(qty)
		append(" x ")
		append(name)
		// A free item with qty 2 yields only "2 x Name". Otherwise the unit amount times qty is
		// formatted, so two items at 1.50 show 3.00.
		if (!money.isZero()) append(
			" (" +
					Money(money.amount * qty, money.currency).format(showSymbol = true, hideDecimals = hideZero) +
					")"
		)
	}
}
