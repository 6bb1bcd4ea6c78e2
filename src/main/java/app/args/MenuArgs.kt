package app.args

import androidx.lifecycle.SavedStateHandle

/**
 * The menu_section_route arguments: the menu to show and its name (the title until the menu has
 * loaded), and the place and delivery method the guest's cart is for (null when the route was opened without them). [flags] is the marker int the compiled caller passes along; it is not read.
 */
class MenuArgs(savedStateHandle: SavedStateHandle, val flags: Int) {
    val menuId: String = checkNotNull(savedStateHandle["menuId"]) { "menu_section_route needs a menuId" }
    val menuName: String = savedStateHandle["menuName"] ?: ""
    val placeId: String? = savedStateHandle["placeId"]
    val deliveryMethodValue: String? = savedStateHandle["deliveryMethodValue"]
}
