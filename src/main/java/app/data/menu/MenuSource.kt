package app.data.menu

import app.cart.actions.MenuSections
import app.data.network.HttpClientProvider
import app.model.ImageMap
import app.model.menu.Menu
import app.model.menu.MenuSection
import app.result.Outcome
import com.lordatra.bstl.core.dto.menu.MenuSectionsResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** A menu with its sections, from the backend. */
class MenuSource(private val client: HttpClientProvider) {

    /** A flow that runs [request] once when collected and emits its result. */
    fun <T> resultFlow(request: suspend () -> Outcome<T>): Flow<Outcome<T>> = flow { emit(request()) }

    /** The same flow, for requests made again (such as a reload). */
    fun <T> requestFlow(request: suspend () -> Outcome<T>): Flow<Outcome<T>> = resultFlow(request)

    suspend fun getMenu(menuId: String): Outcome<Menu> =
        when (val o = client.get<MenuSectionsResponse>(MenuSections(menuId).path()).outcome()) {
            is Outcome.Success -> Outcome.Success(
                Menu(o.value.id, o.value.name, o.value.sections.map {
                    MenuSection(it.id, it.name, it.sortOrder, ImageMap(it.imageMap?.ONE_BY_ONE, it.imageMap?.SIXTEEN_BY_NINE))
                })
            )
            is Outcome.Failure -> o
        }
}

/** Loads menu [menuId] through [source] (the request a [MenuSource.resultFlow] runs). */
class MenuRequest(
    private val source: MenuSource,
    private val menuId: String,
    private val continuation: kotlin.coroutines.Continuation<*>?,
) : suspend () -> Outcome<Menu> {
    override suspend fun invoke(): Outcome<Menu> = source.getMenu(menuId)
}
