package app.data.receipt

// Types the DI modules register; where the tree has the class of that meaning, its name here points at it.
typealias ReceiptRepository = app.checkout.ui.ReceiptRepository
