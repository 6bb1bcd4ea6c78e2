/*
 * The saved payment provider store under its implementation's name.
 */
package app.payments

typealias PaymentProviderStoreImpl = PaymentProviderStore
