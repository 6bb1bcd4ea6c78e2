package app.main

/** The article details a state setter writes: the cart's article details. */
typealias ArticleDetails = cart.ArticleDetails
