package app.checkout.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import linkresolver.LinkResolverScreen

/**
 * The six-callback route content: the argument types pick the screen, as with the two constructors.
 * Kind 0 is the checkout, kind 1 the app-link (QR) resolver.
 */
class SixCallbackContent private constructor(
    private val kind: Int,
    private val first: Function<*>,
    private val second: Function<*>,
    private val third: Function<*>,
    private val fourth: Function<*>,
    private val fifth: Function<*>,
    private val sixth: Function<*>,
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {

    /** The checkout: back, open a link, to the confirmation, back to the articles or the menu sections, sign in. */
    constructor(
        onBackClick: () -> Unit, onUrlClick: (String) -> Unit, navigateToConfirmation: (String, String, String?, String?) -> Unit,
        navigateBackToArticles: () -> Unit, navigateBackToMenuSections: () -> Unit, onSignInClick: () -> Unit,
    ) : this(0, onBackClick, onUrlClick, navigateToConfirmation, navigateBackToArticles, navigateBackToMenuSections, onSignInClick)

    /** The link resolver: a failed link, to the places, the place details, the menus, the articles or the menu sections. */
    constructor(
        onFailToResolve: (Any?) -> Unit, navigateToPlaces: () -> Unit, navigateToPlaceDetail: (String, String, String?, String?) -> Unit,
        navigateToMenus: (String, String, String?, String, String?) -> Unit,
        navigateToArticles: (String, String?, String, String?, String, String?) -> Unit,
        navigateToMenuSections: (String, String?, String, String?, String, String?) -> Unit,
    ) : this(1, onFailToResolve, navigateToPlaces, navigateToPlaceDetail, navigateToMenus, navigateToArticles, navigateToMenuSections)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        when (kind) {
            0 -> CheckoutScreen(first as () -> Unit, second as (String) -> Unit, third as (String, String, String, String) -> Unit,
                fourth as () -> Unit, fifth as () -> Unit, sixth as () -> Unit, null, null, composer, 0)
            else -> LinkResolverScreen(first as Function1<*, *>, second as Function0<*>, third as Function4<*, *, *, *, *>,
                fourth as Function5<*, *, *, *, *, *>, fifth as Function6<*, *, *, *, *, *, *>, sixth as Function6<*, *, *, *, *, *, *>, null, composer, 0)
        }
    }
}
