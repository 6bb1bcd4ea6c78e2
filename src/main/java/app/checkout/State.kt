package app.checkout

import app.model.Money

/**
 * State of the article list.
 *
 * @param loading is a flag for if loading or not.
 * @param isRefreshing is set while the articles are being refreshed.
 * @param articles are the current articles.
 * @param discounts are the current discounts.
 * @param totalAmount is the total amount, if known.
 */
public data class State(
  val loading: Boolean,
  val isRefreshing: Boolean,
  val articles: List<CartItem>,
  val discounts: List<CartItem>,
  val totalAmount: Money?,
)
