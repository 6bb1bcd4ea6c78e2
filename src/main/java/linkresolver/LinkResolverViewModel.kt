package linkresolver

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.ui.nav.QrResolveErrorStatus

/**
 * Resolves the scanned QR code or app link of the qr_resolver_route ("link") to where it leads, read from the
 * link's query: placeId/placeName, the eat-here node (nodeId), a menu (menuId, menuName), a section (sectionId),
 * the delivery method (deliveryMethod, EAT_HERE when absent) and the app link's own id (the last path segment).
 */
class LinkResolverViewModel(private val link: String?) : ViewModel() {
    constructor(savedStateHandle: SavedStateHandle) : this(savedStateHandle.get<String>("link"))

    /** Makes the one navigation call the link leads to: no link→the places; a link without a place or menu→failed. */
    @Suppress("UNCHECKED_CAST")
    fun resolve(
        onFailToResolve: Function1<*, *>, navigateToPlaces: Function0<*>, navigateToPlaceDetail: Function4<*, *, *, *, *>,
        navigateToMenus: Function5<*, *, *, *, *, *>, navigateToArticles: Function6<*, *, *, *, *, *, *>,
        navigateToMenuSections: Function6<*, *, *, *, *, *, *>,
    ) {
        if (link.isNullOrBlank()) { navigateToPlaces(); return }
        val uri = Uri.parse(link)
        fun q(name: String) = uri.getQueryParameter(name)?.takeIf { it.isNotBlank() }
        val linkId = uri.lastPathSegment
        val method = q("deliveryMethod") ?: "EAT_HERE"
        val place = q("placeId")
        val placeName = q("placeName") ?: ""
        val menu = q("menuId")
        when {
            menu != null && q("sectionId") != null -> (navigateToArticles as (Any?, Any?, Any?, Any?, Any?, Any?) -> Unit)(
                menu, q("sectionId"), method, q("nodeId"), placeName, null)
            menu != null -> (navigateToMenuSections as (Any?, Any?, Any?, Any?, Any?, Any?) -> Unit)(
                menu, q("menuName"), method, q("nodeId"), placeName, linkId)
            place != null && q("nodeId") != null -> (navigateToMenus as (Any?, Any?, Any?, Any?, Any?) -> Unit)(
                place, placeName, q("nodeId"), method, linkId)
            place != null -> (navigateToPlaceDetail as (Any?, Any?, Any?, Any?) -> Unit)(place, placeName, null, linkId)
            else -> (onFailToResolve as (Any?) -> Unit)(QrResolveErrorStatus.NOT_FOUND)
        }
    }
}
