package app.menu

import app.data.network.HttpClientProvider
import app.orders.UrlPath
import app.result.Outcome
import com.lordatra.bstl.core.dto.eatHere.DeliveryMethod
import com.lordatra.bstl.core.dto.menu.MenuArticleDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** A menu's articles, in the menu's sort order. */
class MenuRepository(private val client: HttpClientProvider) {

    fun getArticles(menuId: String, deliveryMethod: DeliveryMethod): Flow<Outcome<List<MenuArticleDto>>> = flow {
        val path = UrlPath("menus", menuId, "articles").encoded() + "?deliveryMethod=$deliveryMethod"
        emit(
            when (val o = client.get<List<MenuArticleDto>>(path).outcome()) {
                is Outcome.Success -> Outcome.Success(o.value.sortedBy { it.sortOrder })
                is Outcome.Failure -> o
            }
        )
    }
}
