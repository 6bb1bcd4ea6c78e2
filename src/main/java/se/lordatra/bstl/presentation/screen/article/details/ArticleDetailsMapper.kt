/*
 * Turns a domain Article into the UI model for the article details screen and picks the banner
 * shown with it. The public map formats the base and total prices and converts each option group
 * and extra group into rows, through the private overloads, with a price detail for each addon.
 * mapBannerInformation works on its own and needs Resources only for its warning text.
 */
package se.lordatra.bstl.presentation.screen.article.details

import android.content.res.Resources
import cart.AddableToCartFailReason
import articles.Addon
import articles.Article
import articles.ArticleGroup
import app.ui.rows.SelectionRow
import se.lordatra.bstl.R

class ArticleDetailsMapper(private val resources: Resources) {
    fun map(articleDetails: Article) =
        with(articleDetails) {
            // A base price of zero or less gives a null basePrice, but the price still seeds the
            // total below.
            val priceString = when {
                price.amount > 0 -> price.format(true)
                else -> null
            }
            ArticleDetailsUIModel(
                image = image,
                title = name,
                description = description,
                basePrice = priceString,
                optionGroups = groups.map { map(it) },
                extraGroups = otherGroups.map { map(it) },
                quantity = quantity,
                totalPrice = (groups + otherGroups)
                    .flatMap { it.addons }
                    .filter { it.selected }
                    .map { addOn ->
                        addOn.price.copy(
                            amount = addOn.price.amount * quantity
                        )
                    }
                    .fold(
                        price.copy(
                            amount = price.amount * quantity
                        )
                    ) { total, price ->
                        total.copy(
                            amount = total.amount + price.amount
                        )
                    }
                    .format(true)
            )
        }

    private fun map(addOnGroup: ArticleGroup) =
        AddonGroup(
            id = addOnGroup.id,
            label = addOnGroup.name,
            selections = addOnGroup.addons.map {
                map(it)
            }
        )

    private fun map(addon: Addon) =
        SelectionRow(
            id = addon.id,
            title = addon.name,
            isEnabled = !addon.disabled,
            checked = addon.selected,
            detail = addon.price.takeIf { !it.isZero() }?.format(true)?.let { formattedPrice ->
                when {
                    addon.price.amount > 0 -> "+$formattedPrice"
                    addon.price.amount < 0 -> "-$formattedPrice"
                    else -> formattedPrice
                }
            },
            imageUri = addon.image
        )

    fun mapBannerInformation(
        serverAlert: String?,
        addableToCartFailReasons: List<AddableToCartFailReason>
    ): BannerInformation? {
        // CONFLICTING_HOURS takes priority over a server alert, so the alert is hidden while that
        // reason is present; other fail reasons are ignored here, and with no alert the result is
        // null.
        return when {
            addableToCartFailReasons.contains(AddableToCartFailReason.CONFLICTING_HOURS) ->
                BannerInformation(
                    bannerText = resources.getString(R.string.error_conflicting_hours),
                    bannerType = BannerType.WARNING
                )

            serverAlert != null ->
                BannerInformation(bannerText = serverAlert)

            else -> null
        }
    }
}
