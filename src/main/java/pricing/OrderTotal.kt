package pricing

/** An order's total amount. */
typealias OrderTotal = app.model.Money
