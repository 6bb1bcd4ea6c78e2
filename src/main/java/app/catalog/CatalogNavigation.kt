package app.catalog

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import app.ui.nav.ListItemModel

/** Opens the places tab; a [searchInput] is handed to its view model (SEARCH_INPUT_KEY). */
fun NavController.navigateToCatalog(searchInput: String?, navOptions: NavOptions? = null) {
    navigate(ListItemModel.PLACES.route, navOptions)
    if (searchInput != null) currentBackStackEntry?.savedStateHandle?.set("SEARCH_INPUT_KEY", searchInput)
}
