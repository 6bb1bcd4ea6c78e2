/*
 * Turns a loaded ArticlesUpdate into cart screen sections and passes them to the view model. Each
 * section's articles get prices chosen by the delivery method in the navigation arguments, a
 * summed daily limit and an availability reason. A CartUpdate with the cart count and button text
 * goes along, and CartViewModel.applySections then picks the selected section and updates state.
 */
package app.cart

import app.R
import app.articles.priceOf
import app.common.AspectRatio
import app.common.ImageSize
import app.common.formatPrice
import app.delivery.DeliveryMethod
import app.menu.ArticlesUpdate
import app.menu.model.Availability

class ArticlesLoadContinuation(private val vm: CartViewModel) :
        suspend (ArticlesUpdate) -> Unit {
    override suspend fun invoke(articlesUpdate: ArticlesUpdate) {
        vm.troggler.d("Fetching articles success")
        // Button text exists only when the cart holds at least one article: count 0 gives null,
        // and count 2 gives the go-to-cart string, a space, then cartTotal.
        val proceedToCartText = if (articlesUpdate.cartArticlesCount > 0) {
            vm.resources.getString(R.string.go_to_cart) + " " + articlesUpdate.cartTotal
        } else {
            null
        }
        val sections = articlesUpdate.sections.map { sectionData ->
            val deliveryMethod = DeliveryMethod.valueOf(vm.args.deliveryMethodValue)
            // The delivery method is parsed again for every section, and valueOf throws if the
            // stored value names no constant.
            val isDelivery = deliveryMethod.isDelivery()
            // The daily limit folds from null, so it stays null when the list is null or no entry
            // matches, and quantities 2 and 3 give 5. Sections are always built unselected.
            Section(sectionData.id, sectionData.name, sectionData.kind, sectionData.articles.map { article ->
                Article(article.id,
                        article.name,
                        if (article.description.isNullOrEmpty()) null else article.description,
                        formatPrice(priceOf(article, isDelivery)),
                        article.image.url(AspectRatio.ONE_BY_ONE, ImageSize.SMALL),
                        articlesUpdate.dailyLimitedArticles
                                ?.filter { item -> item.article.id == article.id }
                                ?.fold(null as Int?) { sum, item -> (sum ?: 0) + item.quantity },
                        article.availability != Availability.ENABLED,
                        when (article.availability) {
                            Availability.ENABLED -> null
                            // Only DISABLED gets a reason; HIDDEN is still flagged unavailable
                            // above but carries none.
                            Availability.DISABLED -> UnAvailable.OUT_OF_STOCK
                            Availability.HIDDEN -> null
                        })
            }, sectionData.menuSection, false)
        }
        vm.applySections(sections,
                CartUpdate(articlesUpdate.cartArticlesCount, proceedToCartText))
    }
}
