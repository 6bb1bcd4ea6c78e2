/*
 * Lets code in app.select use the UI select item under this package.
 */
package app.select

typealias SelectItem = app.ui.select.SelectItem
