/*
 * Checks ArticleDetailsMapper using the Robolectric application's resources. map turns an Article
 * into the screen model: formatted total and base prices, plus a price detail for each add-on.
 * mapBannerInformation picks the banner's type from the cart's fail reasons.
 */
package se.lordatra.bstl.presentation.screen.article.details

import app.model.Currency
import app.model.Money
import articles.Addon
import articles.Article
import articles.ArticleGroup
import cart.AddableToCartFailReason
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Prices and add-on rows of the details screen. */
@RunWith(RobolectricTestRunner::class)
class ArticleDetailsMapperTest {
    private val resources = RuntimeEnvironment.getApplication().resources
    private val mapper = ArticleDetailsMapper(resources)
    /**
     * Money takes hundredths of a krona here, so kr(50) is Money(5000, SEK), shown as "50 kr".
     */
    private fun kr(value: Int) = Money(value * 100, Currency.SEK)
    private fun addon(id: String, price: Int, selected: Boolean) = Addon(id, id, kr(price), selected, false, null)

    @Test
    fun totalCountsSelectedAddOnsTimesQuantity() {
        // Quantity 2, base 50 kr and only Double (10 kr) selected: (50 + 10) × 2 = 120 kr. The
        // unselected Bacon adds nothing.
        val article = Article("a1", "Burger", null, null, kr(50), 2,
            listOf(ArticleGroup("g1", "Size", listOf(addon("Single", 0, false), addon("Double", 10, true)))),
            listOf(ArticleGroup("g2", "Extras", listOf(addon("Bacon", 15, false)))))
        val model = mapper.map(article)
        assertEquals("120 kr", model.totalPrice)
        assertEquals("50 kr", model.basePrice)
        // A zero-priced add-on gets no detail and a priced one gets "+10 kr". Likewise, a zero
        // base price gives no base price line.
        assertEquals(listOf(null, "+10 kr"), model.optionGroups.single().selections.map { it.detail })
        assertNull(mapper.map(article.copy(price = kr(0))).basePrice)
    }

    @Test
    fun conflictingHoursOutranksTheServerAlert() {
        // CONFLICTING_HOURS makes the banner a WARNING even though server text is present. With no
        // reasons, the text keeps BannerInformation's default type.
        val banner = mapper.mapBannerInformation("Closing soon", listOf(AddableToCartFailReason.CONFLICTING_HOURS))
        assertEquals(BannerType.WARNING, banner!!.bannerType)
        assertEquals(BannerInformation("Closing soon"), mapper.mapBannerInformation("Closing soon", emptyList()))
    }
}
