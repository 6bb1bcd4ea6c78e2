package flags

/** The cart view model's cart repository and the sign-in view model's account repository, by their DI keys. */
typealias FeatureFlags = app.cart.data.CartRepository
typealias SessionFlags = account.AccountRepository
