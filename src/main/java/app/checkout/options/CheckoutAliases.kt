/*
 * Lets the options package name the checkout settings and ongoing order types.
 */
package app.checkout.options

typealias CheckoutSettings = app.checkout.model.CheckoutSettings
typealias OngoingOrder = app.orders.OngoingOrder
