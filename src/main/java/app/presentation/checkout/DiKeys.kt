package app.presentation.checkout

// Types the DI modules register; where the tree has the class of that meaning, its name here points at it.
class CheckoutUiMapper
typealias CheckoutViewModel = app.checkout.ui.CheckoutViewModel
