package app.presentation.common

// Types the DI modules register; where the tree has the class of that meaning, its name here points at it.
typealias PriceFormatter = app.checkout.ui.PriceFormatter
