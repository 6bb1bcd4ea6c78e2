package app.account

/** The cart the checkout reads its notices from. */
typealias CartState = app.checkout.data.CheckoutData
