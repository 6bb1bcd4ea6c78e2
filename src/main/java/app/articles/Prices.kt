package app.articles

import app.menu.MenuArticle
import app.model.Money

/** The price the guest pays: take-away price (when set) for pickup and delivery, else the in-house price. */
fun priceOf(article: MenuArticle, isDelivery: Boolean): Money =
    if (isDelivery) article.takeAwayPrice ?: article.price else article.price
