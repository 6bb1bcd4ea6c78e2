/*
 * Maps each typed resource subclass to its endpoint path through one when. Path segments are built
 * with UrlPath, and query parameters are added by hand with encodeURLParameter. A subclass the
 * when doesn't list fails with an error when path() is called. The companion also carries a
 * composable text helper that resolves a ColorResolver's color inside runRestartable.
 */
package app.delivery

import app.cart.actions.AppLinkAction
import app.cart.actions.ArticleAction
import app.cart.actions.CartAction
import app.cart.actions.CartOffersAction
import app.cart.actions.CartRowAction
import app.cart.actions.CartRowsAction
import app.cart.actions.CartSetCampaignCodeAction
import app.cart.actions.CartSetMessageAction
import app.cart.actions.CartSetOfferStatusAction
import app.cart.actions.CartSetPreferredReadyTimeAction
import app.cart.actions.CartSetTipAction
import app.cart.actions.ChangeCartUserAction
import app.cart.actions.EatHereNodes
import app.cart.actions.MenuSections
import app.cart.actions.MenusWithDeliveryMethod
import app.cart.actions.Order
import app.cart.actions.OrderInitiatePayment
import app.cart.actions.OrderReceipt
import app.cart.actions.Place
import app.cart.actions.UpsellGroups
import app.cart.actions.User
import app.cart.actions.UserCards
import app.orders.UrlPath
import io.ktor.http.encodeURLParameter

/**
 * Base of the typed resources in app.cart.actions: each names one backend endpoint, and [path]
 * gives its path under the base URL (ids percent-encoded, optional ones as query parameters).
 */
abstract class DeliveryOptions {
    /**
     * The companion's show has nothing to do with paths; it draws text.
     */
    companion object {
        /** A line of text (explicit composer) in [color]'s resolved color; the theme store is taken as the callers pass it. */
        fun show(text: String, modifier: androidx.compose.ui.Modifier?, color: app.theme2.ColorResolver?, theme: app.theme.ThemeConfig?, composer: androidx.compose.runtime.Composer?, changed: Int, defaults: Int) =
            app.account.runRestartable(composer, 0x5c2e0009, app.account.ScreenContentLambda2(text, modifier, color, theme, changed, defaults, 9)) {
                // The color is resolved against the current composer; a null resolver gives null.
                val resolved = color?.resolveColor(androidx.compose.runtime.currentComposer)
                // The resolved Long is reinterpreted as ULong to build a Color from its packed
                // value. A missing color gives Color.Unspecified, so Text falls back to its
                // style's color; a null modifier becomes the plain Modifier.
                androidx.compose.material3.Text(text, modifier ?: androidx.compose.ui.Modifier, color = resolved?.let { androidx.compose.ui.graphics.Color(it.toULong()) } ?: androidx.compose.ui.graphics.Color.Unspecified)
            }
    }

    /**
     * Query values use Ktor's encodeURLParameter, which turns a space into %20. For example, an
     * ArticleAction with the cartId "a b" ends in "?cartId=a%20b", and a null cartId adds no query
     * at all. MenusWithDeliveryMethod and UserCards always append their parameters. The first
     * matching branch wins, so order matters only if one action class extends another.
     */
    fun path(): String = when (this) {
        is AppLinkAction -> UrlPath("app-links", appLinkId).encoded()
        is ArticleAction -> UrlPath("menus", menuId, "articles", itemId).encoded() + (cartId?.let { "?cartId=" + it.encodeURLParameter() } ?: "")
        is CartAction -> UrlPath("carts", cartId).encoded()
        is CartOffersAction -> UrlPath("carts", cartId, "offers").encoded()
        is CartRowAction -> UrlPath("carts", cartId, "rows", rowId).encoded()
        is CartRowsAction -> UrlPath("carts", cartId, "rows").encoded()
        is CartSetCampaignCodeAction -> UrlPath("carts", cartId, "campaign-code").encoded()
        is CartSetMessageAction -> UrlPath("carts", cartId, "message").encoded()
        is CartSetOfferStatusAction -> UrlPath("carts", cartId, "offers", offerId).encoded()
        is CartSetPreferredReadyTimeAction -> UrlPath("carts", cartId, "preferred-ready-time").encoded()
        is CartSetTipAction -> UrlPath("carts", cartId, "tip").encoded()
        is ChangeCartUserAction -> UrlPath("carts", cartId, "user").encoded()
        is EatHereNodes -> UrlPath("eat-here", rootResourceId, "nodes").encoded()
        is MenuSections -> UrlPath("menus", menuId, "sections").encoded()
        is MenusWithDeliveryMethod -> UrlPath("places", placeId, "menus").encoded() + "?deliveryMethod=" + deliveryMethod.encodeURLParameter()
        is Order -> UrlPath("orders", orderId).encoded()
        is OrderInitiatePayment -> UrlPath("orders", orderId, "initiate-payment").encoded()
        is OrderReceipt -> UrlPath("orders", orderId, "receipt").encoded()
        is Place -> UrlPath("places", placeId).encoded()
        is UpsellGroups -> UrlPath("menus", menuId, "articles", itemId, "upsell-groups").encoded()
        is User -> UrlPath("users", userId).encoded()
        is UserCards -> UrlPath("users", "cards").encoded() + "?paymentProvider=" + paymentProvider.encodeURLParameter() + "&placeId=" + placeId.encodeURLParameter()
        else -> error("No endpoint for $this")
    }
}
