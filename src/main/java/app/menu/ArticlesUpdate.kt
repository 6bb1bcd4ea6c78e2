package app.menu

import app.checkout.BannerType
import app.menu.model.Availability
import app.model.ImageMap
import app.model.Money

/** A menu's sections with their articles, and the guest's cart for it (count and formatted total). */
data class ArticlesUpdate(
    val sections: List<MenuSection>,
    val cartArticlesCount: Int,
    val cartTotal: String?,
    val dailyLimitedArticles: List<DailyLimitedArticle>?,
)

data class MenuSection(
    val id: String,
    val name: String,
    val kind: BannerType?,
    val articles: List<MenuArticle>,
    val menuSection: ImageMap?,
)

data class MenuArticle(
    val id: String,
    val name: String,
    val description: String?,
    val image: ImageMap,
    val price: Money,
    val takeAwayPrice: Money?,
    val availability: Availability,
)

/** Of an article limited per day, [quantity] is already taken. */
data class DailyLimitedArticle(val article: MenuArticle, val quantity: Int)

