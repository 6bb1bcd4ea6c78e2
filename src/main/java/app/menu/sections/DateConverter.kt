package app.menu.sections

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import app.navigation.navigateWithArgs

/** Menu-section helpers as the compiled callers name them. */
object DateConverter {
    /** Opens the sections of menu [menuId] (the arguments app.args.MenuArgs reads, plus those the articles need next). */
    fun navigateToMenuSections(
        navController: NavController, menuId: String, menuName: String?, deliveryMethodValue: String,
        eatHereNodeResourceId: String?, placeName: String, initiatedFromAppLinkId: String?, navOptions: NavOptions?,
    ) = navigateWithArgs(
        navController, "menu_section_route",
        mapOf(
            "menuId" to menuId, "menuName" to menuName, "deliveryMethodValue" to deliveryMethodValue,
            "eatHereNodeResourceId" to eatHereNodeResourceId, "placeName" to placeName,
            "initiatedFromAppLinkId" to initiatedFromAppLinkId,
        ),
        navOptions,
    )
}
