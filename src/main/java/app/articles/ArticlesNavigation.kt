/*
 * Opens articles_route by packing the menu, the preselected section, the delivery method, the
 * eat-here node, the place name and the banner into named arguments, then handing them with the
 * options to navigateWithArgs.
 */
package app.articles

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import app.navigation.navigateWithArgs

/**
 * Optional values such as preselectedSectionId and bannerInfo go into the map as null entries, not
 * left out.
 */
object ArticlesNavigation {
    /** Opens the articles of menu [menuId] (the arguments app.cart.ArticlesArguments reads), scrolled to [preselectedSectionId] if given. */
    fun navigateToArticles(
        navController: NavController, menuId: String, preselectedSectionId: String?, deliveryMethodValue: String,
        eatHereNodeResourceId: String?, placeName: String, bannerInfo: String?, navOptions: NavOptions?,
    ) = navigateWithArgs(
        navController, "articles_route",
        mapOf(
            "menuId" to menuId, "preselectedSectionId" to preselectedSectionId, "deliveryMethodValue" to deliveryMethodValue,
            "eatHereNodeResourceId" to eatHereNodeResourceId, "placeName" to placeName, "bannerInfo" to bannerInfo,
        ),
        navOptions,
    )
}
