/*
 * Exposes app.model.Money under the app.theme2 package.
 */
package app.theme2

typealias Money = app.model.Money
