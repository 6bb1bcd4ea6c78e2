package app.ui.nav

/** Each bottom tab's key with its root route, in tab order. */
object NavRouteMap {
    val routes: Map<String, String> = ListItemModel.entries.associate { it.key to it.route }
}

