package data

import app.data.menu.MenuSource
import app.model.menu.Menu
import app.result.Outcome
import kotlin.coroutines.Continuation

/** Loads menu [menuId] again through [source] (the reload the menu-sections retry makes). */
class MenuUpsellsRequest(
    private val source: MenuSource,
    private val menuId: String,
    completion: Continuation<*>?
) : suspend () -> Outcome<Menu> {
    override suspend fun invoke(): Outcome<Menu> = source.getMenu(menuId)
}
