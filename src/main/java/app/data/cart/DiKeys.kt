package app.data.cart

// Types the DI modules register; where the tree has the class of that meaning, its name here points at it.
typealias CartDataSource = app.data.cart.CartApi
typealias CartMapper = app.checkout.mapping.CartMapper
typealias CartRepository = app.cart.data.CartRepository
typealias CartValidator = app.checkout.ui.Validator
