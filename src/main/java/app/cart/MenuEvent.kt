package app.cart

/** One-time navigation events of the article list (NavigationHandler routes them). */
sealed class MenuEvent

/** Leave the article list. */
object GoBack : MenuEvent()
