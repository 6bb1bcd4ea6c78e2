package app.presentation.checkout

// Types the DI modules register; where the tree has the class of that meaning, its name here points at it.
typealias CheckoutUiMapper = app.checkout.ui.SelectItemMapper
typealias CheckoutViewModel = app.checkout.ui.CheckoutViewModel
