package app.ui.nav

/** The bottom tabs in tab order (home, catalog, orders, account); [route] is each tab's root destination. */
enum class ListItemModel(val route: String) {
    HOME("home_route"),
    PLACES("places_route"),
    ORDERS("orders_route"),
    ACCOUNT("profile_route");

    /** The tab's key (its name), as NavRouteMap and the tab row match it. */
    val key: String get() = name

    /** The other names the code gives the same tabs. */
    companion object {
        @JvmField val PRIMARY = HOME
        @JvmField val SECONDARY = ORDERS
        @JvmField val STORE = PLACES
        @JvmField val PROFILE = ACCOUNT
    }
}
