/*
 * Navigation event holding what is needed to open a place's menus.
 */
package app.placedetails

data class NavigateToMenus(
    val placeId: String,
    val placeName: String,
    val deliveryMethodValue: String,
    val eatHereNodeResourceId: String?,
    val initiatedFromAppLinkId: String?,
): BaseNavigation()
