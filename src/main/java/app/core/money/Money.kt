package app.core.money

/** Formats amounts the way the checkout shows them (e.g. "25 kr"). */
object Money {
    fun format(money: app.model.Money): String = money.format()
}
