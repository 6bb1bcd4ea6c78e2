package app.ui.receipt

import app.model.Money

/** Builds receipt lines. */
object ReceiptMapper {
    /** "2 x Cheese 20 kr": the line's total for [quantity] articles. */
    fun item(name: String, quantity: Int, price: Money, showCurrency: Boolean): String =
        "$quantity x $name ${Money(price.value * quantity, price.currency).format(showCurrency)}"
}
