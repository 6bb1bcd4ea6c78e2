/*
 * Lets pricing code name the model's Money type from its own package.
 */
package app.pricing

typealias Money = app.model.Money
