package app.menu

import com.lordatra.bstl.core.dto.menu.MenuSectionsResponse
import app.checkout.mapping.PaymentGateway
import app.data.network.HttpClientProvider
import app.mapper.DtoMapper
import app.menu.model.Availability
import app.orders.UrlPath
import app.result.Outcome
import com.lordatra.bstl.core.dto.eatHere.DeliveryMethod
import com.lordatra.bstl.core.dto.menu.MenuArticleDto
import com.lordatra.bstl.core.dto.menu.MenuArticleStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/** A menu's sections and articles, with the guest's cart for that menu. */
class MenuRepository(private val client: HttpClientProvider, private val cart: PaymentGateway, private val converters: DtoMapper) {

    /**
     * The menu's sections, each with its articles in the menu's sort order (articles the backend no longer
     * lists are left out), and the count and total of the guest's cart when it belongs to this menu: again each time
     * the cart changes (an article added from the list, the cart cleared).
     */
    fun getArticles(menuId: String, deliveryMethod: DeliveryMethod): Flow<Outcome<ArticlesUpdate>> = flow {
        val path = UrlPath("menus", menuId, "articles").encoded() + "?deliveryMethod=$deliveryMethod"
        val articles = when (val o = client.get<List<MenuArticleDto>>(path).outcome()) {
            is Outcome.Success -> o.value.sortedBy { it.sortOrder }.map { article(it) }
            is Outcome.Failure -> return@flow emit(o)
        }
        val sections = when (val o = client.get<MenuSectionsResponse>(UrlPath("menus", menuId, "sections").encoded()).outcome()) {
            is Outcome.Success -> o.value.sections
            is Outcome.Failure -> return@flow emit(o)
        }
        emitAll(cart.deliveryInfoFlow.map { it?.takeIf { info -> info.menuId == menuId } }.distinctUntilChanged().map { info -> Outcome.Success(ArticlesUpdate(
            sections = sections.map { s ->
                MenuSection(s.id, s.name, Available, articles.filter { it.id in s.articleIds }, null)
            },
            cartArticlesCount = info?.cartItems?.sumOf { it.amountInCart } ?: 0,
            cartTotal = info?.totalPrice?.format(),
            // The cart's rows per article: each article's row shows how many of it are in the cart.
            dailyLimitedArticles = info?.cartItems?.mapNotNull { row ->
                articles.firstOrNull { it.id == row.articleDetails.articleId }?.let { DailyLimitedArticle(it, row.amountInCart) }
            },
        )) })
    }

    private fun article(dto: MenuArticleDto) = MenuArticle(
        dto.id, dto.name, dto.info,
        converters.mapImage(dto.imageMap),
        converters.mapPrice(dto.inHousePriceIncludingVat),
        dto.takeAwayPriceIncludingVat?.let { converters.mapPrice(it) },
        when (dto.status) {
            MenuArticleStatus.ENABLED -> Availability.ENABLED
            MenuArticleStatus.OUT_OF_STOCK -> Availability.DISABLED
            MenuArticleStatus.UNKNOWN -> Availability.HIDDEN
        },
    )
}
