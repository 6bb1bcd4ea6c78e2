package articles

import app.cart.actions.ArticleAction
import app.cart.actions.UpsellGroups
import app.checkout.mapping.PaymentGateway
import app.data.network.HttpClientProvider
import app.mapper.DtoMapper
import app.model.ApiError
import app.result.Outcome
import app.common.formatPrice
import com.lordatra.bstl.core.dto.menu.MenuArticleDto
import data.ArticleDetailsPreviewSamples
import com.lordatra.bstl.core.dto.eatHere.DeliveryMethod
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import results.ArticleResult
import results.Failure
import results.ResultError
import results.Success

/**
 * An article for the details screen: to add from a menu (quantity 1, each option group's first option
 * chosen) or, by its cart row, to edit (the row's quantity and add-ons chosen). Prices follow the
 * delivery method (take-away price for pickup and delivery).
 */
class GetArticleDetailsUseCase(
    private val client: HttpClientProvider,
    private val cart: PaymentGateway,
    private val converters: DtoMapper,
) {
    operator fun invoke(menuId: String, articleId: String, deliveryMethod: DeliveryMethod): Flow<ArticleResult> = flow {
        emit(load(menuId, articleId) { dto -> article(dto, deliveryMethod, 1, null, dto.optionGroups.mapNotNull { it.addons.firstOrNull()?.id }) })
    }

    operator fun invoke(cartRowId: String, deliveryMethod: DeliveryMethod): Flow<ArticleResult> = flow {
        val info = cart.deliveryInfoFlow.value
        val row = info?.cartItems?.firstOrNull { it.itemId == cartRowId }
            ?: return@flow emit(Failure(ResultError(ApiError(ApiError.ENTITY_NOT_FOUND, null, "No cart row $cartRowId"))))
        val chosen = (row.articleDetails.optionGroups + row.articleDetails.extraGroups).flatMap { it.items }.map { it.itemId }
        emit(load(info.menuId, row.articleDetails.articleId) { dto -> article(dto, deliveryMethod, row.amountInCart, cartRowId, chosen) })
    }

    /**
     * The ids of the articles frequently bought with [articleId] of [menuId] (of the cart's menu when [menuId] is
     * empty, as when a cart row is edited): its upsell groups' articles in order. A failed request throws.
     */
    suspend fun frequentlyBought(menuId: String, articleId: String): List<String> = upsellArticles(menuId, articleId).map { it.id }

    /** The articles frequently bought with [articleId] as the upsell offers them, priced for [deliveryMethod]. A failed request throws. */
    suspend fun frequentlyBoughtArticles(menuId: String, articleId: String, deliveryMethod: DeliveryMethod): List<ArticleDetailsPreviewSamples> =
        upsellArticles(menuId, articleId).map { a ->
            val price = if (deliveryMethod != DeliveryMethod.EAT_AT_RESTAURANT) a.takeAwayPriceIncludingVat ?: a.inHousePriceIncludingVat else a.inHousePriceIncludingVat
            ArticleDetailsPreviewSamples(a.id, a.name, a.info, converters.mapImage(a.imageMap).oneByOne, formatPrice(converters.mapPrice(price)))
        }

    private suspend fun upsellArticles(menuId: String, articleId: String): List<MenuArticleDto> {
        val menu = menuId.ifEmpty { cart.deliveryInfoFlow.value?.menuId.orEmpty() }
        return when (val o = client.get<List<UpsellGroupDto>>(UpsellGroups(menu, articleId).path()).outcome()) {
            is Outcome.Success -> o.value.flatMap { group -> group.articles }.distinctBy { it.id }
            is Outcome.Failure -> throw IllegalStateException("Upsell groups of $articleId: ${o.error}")
        }
    }

    private suspend fun load(menuId: String, articleId: String, map: (ArticleDetailsDto) -> Article): ArticleResult =
        when (val o = client.get<ArticleDetailsDto>(ArticleAction(menuId, articleId, cart.obtainToken()).path()).outcome()) {
            is Outcome.Success -> Success(map(o.value))
            is Outcome.Failure -> Failure(ResultError(o.error))
        }

    private fun article(dto: ArticleDetailsDto, method: DeliveryMethod, quantity: Int, cartRowId: String?, chosen: List<String>): Article {
        val price = if (method != DeliveryMethod.EAT_AT_RESTAURANT) dto.takeAwayPriceIncludingVat ?: dto.inHousePriceIncludingVat else dto.inHousePriceIncludingVat
        fun groups(kind: String, groups: List<AddonGroupDto>) = groups.mapIndexed { i, g ->
            ArticleGroup("$kind$i", g.name, g.addons.map { Addon(it.id, it.name, converters.mapPrice(it.price), it.id in chosen, false, null) })
        }
        return Article(
            dto.id, dto.name, dto.description, converters.mapImage(dto.imageMap).oneByOne, converters.mapPrice(price), quantity,
            groups("options", dto.optionGroups), groups("extras", dto.extraGroups), cartRowId,
        )
    }
}
