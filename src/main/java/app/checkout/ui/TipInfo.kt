/*
 * Groups the current tip, the maximum tip and the tip choices; any of them may be null.
 */
package app.checkout.ui

import app.money.Money

data class TipInfo(val tip: Money?, val maxTip: Money?, val tipOptions: List<TipOption>?)
