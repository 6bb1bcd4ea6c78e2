package linkresolver

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.args.MenuArgs
import app.cart.actions.AppLinkAction
import app.data.cart.Repository
import app.data.network.HttpClientProvider
import app.orders.ApiResponse
import app.ui.nav.QrResolveErrorStatus
import com.lordatra.bstl.core.dto.appLink.AppLinkResponse
import com.lordatra.bstl.core.dto.eatHere.DeliveryMethod
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

/**
 * Resolves the scanned QR code or app link of the qr_resolver_route ("link") to where it leads: its id (the last
 * path segment) is looked up at the backend (AppLinkAction, `app-links/{appLinkId}`), whose answer names the place,
 * its eat-here node, a menu with the delivery method (eat here when it names none) and a section.
 */
class LinkResolverViewModel(private val link: String?, private val client: HttpClientProvider) : ViewModel() {
    constructor(savedStateHandle: SavedStateHandle) : this(savedStateHandle.get<String>("link"), GlobalContext.get().get())

    private var resolved = false

    /**
     * Makes the one navigation call the link leads to, once (the lookup runs in the view model's scope, on the main
     * thread): no link→the places; an id the backend does not know→failed as not found, any other failure→failed.
     */
    fun resolve(
        onFailToResolve: Function1<*, *>, navigateToPlaces: Function0<*>, navigateToPlaceDetail: Function4<*, *, *, *, *>,
        navigateToMenus: Function5<*, *, *, *, *, *>, navigateToArticles: Function6<*, *, *, *, *, *, *>,
        navigateToMenuSections: Function6<*, *, *, *, *, *, *>,
    ) {
        if (resolved) return
        resolved = true
        if (link.isNullOrBlank()) { navigateToPlaces(); return }
        viewModelScope.launch { lead(onFailToResolve, navigateToPlaceDetail, navigateToMenus, navigateToArticles, navigateToMenuSections) }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun lead(
        onFailToResolve: Function1<*, *>, navigateToPlaceDetail: Function4<*, *, *, *, *>, navigateToMenus: Function5<*, *, *, *, *, *>,
        navigateToArticles: Function6<*, *, *, *, *, *, *>, navigateToMenuSections: Function6<*, *, *, *, *, *, *>,
    ) {
        val linkId = Uri.parse(link).lastPathSegment ?: ""
        val answer = when (val response = client.get<AppLinkResponse>(AppLinkAction(linkId).path())) {
            is ApiResponse.Success -> response.body
            is ApiResponse.Error -> return (onFailToResolve as (Any?) -> Unit)(
                if (response.status == 404) QrResolveErrorStatus.NOT_FOUND else QrResolveErrorStatus.FAILED)
            is ApiResponse.Failure -> return (onFailToResolve as (Any?) -> Unit)(QrResolveErrorStatus.FAILED)
        }
        val method = (answer.deliveryMethod ?: DeliveryMethod.EAT_AT_RESTAURANT).name
        val node = answer.eatHereNodeResourceId
        val menu = answer.menuId
        // A link into a menu brings the guest's cart in step with its place and menu, as the menu sections do when
        // opened from the place's menus (the routes opened from here carry no place id).
        if (menu != null) GlobalContext.get().get<Repository>().cartFlow(MenuArgs(SavedStateHandle(mapOf(
            "menuId" to menu, "placeId" to answer.placeId, "deliveryMethodValue" to method)), 0)).first()
        when {
            menu != null && answer.sectionId != null -> (navigateToArticles as (Any?, Any?, Any?, Any?, Any?, Any?) -> Unit)(
                menu, answer.sectionId, method, node, answer.placeName, null)
            menu != null -> (navigateToMenuSections as (Any?, Any?, Any?, Any?, Any?, Any?) -> Unit)(
                menu, answer.menuName, method, node, answer.placeName, linkId)
            node != null -> (navigateToMenus as (Any?, Any?, Any?, Any?, Any?) -> Unit)(answer.placeId, answer.placeName, node, method, linkId)
            else -> (navigateToPlaceDetail as (Any?, Any?, Any?, Any?) -> Unit)(answer.placeId, answer.placeName, null, linkId)
        }
    }
}
