/*
 * Gives app.model.Money a second name in this package.
 */
package app.money

typealias Money = app.model.Money
