package articles

import com.lordatra.bstl.core.dto.image.ImageMapDto
import com.lordatra.bstl.core.dto.menu.MenuArticleStatus
import com.lordatra.bstl.core.dto.menu.PriceDto
import kotlinx.serialization.Serializable

/** One article of a menu with its add-on groups, as the backend answers GET menus/{menuId}/articles/{articleId}. */
@Serializable
data class ArticleDetailsDto(
    val id: String,
    val name: String,
    val description: String? = null,
    val imageMap: ImageMapDto = ImageMapDto(),
    val inHousePriceIncludingVat: PriceDto,
    val takeAwayPriceIncludingVat: PriceDto? = null,
    val status: MenuArticleStatus,
    val optionGroups: List<AddonGroupDto> = emptyList(),
    val extraGroups: List<AddonGroupDto> = emptyList(),
)

@Serializable
data class AddonGroupDto(val name: String, val addons: List<AddonDto>)

@Serializable
data class AddonDto(val id: String, val name: String, val price: PriceDto)

/** A group of articles frequently bought with an article, as the backend answers GET menus/{menuId}/articles/{articleId}/upsell-groups. */
@Serializable
data class UpsellGroupDto(val id: String, val name: String, val articles: List<com.lordatra.bstl.core.dto.menu.MenuArticleDto>)
