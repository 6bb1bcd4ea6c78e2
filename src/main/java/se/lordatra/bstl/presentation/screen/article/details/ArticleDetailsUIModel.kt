/*
 * Holds the display data for the article details screen: title, optional image, description and
 * base price, the option and extra groups of selectable rows, the quantity and a total price.
 * Prices are carried as ready-formatted text, so nothing here calculates them. The companion
 * builds a sample instance with one size group and one drink group, which the previews use.
 */
package se.lordatra.bstl.presentation.screen.article.details

import app.ui.rows.SelectionRow

data class ArticleDetailsUIModel(
    val title: String,
    val image: String?,
    val description: String?,
    val basePrice: String?,
    val optionGroups: List<AddonGroup>,
    val extraGroups: List<AddonGroup>,
    val quantity: Int,
    val totalPrice: String,
) {
    companion object {
        // Sample model used by the previews
        val preview: ArticleDetailsUIModel
            get() {
                // Row ids are this prefix plus a running number, ID1 to ID11, and the numbering
                // continues across both groups, so no two rows in the sample share an id.
                val idStartsWith = "ID"
                // Group ids use their own prefix, giving GID1 and GID2.
                val groupIdStartsWith = "GID"
                // Size options: the first is preselected and adds no price, while the second shows
                // a price addition, so both kinds of row appear.
                val options = listOf(
                    SelectionRow(
                        "${idStartsWith}1",
                        "Enkel 90 gram",
                        isSelected = true
                    ),
                    SelectionRow(
                        "${idStartsWith}2",
                        "Dubbel 180 gram",
                        displayPriceAddition = "+20 kr"
                    )
                )
                // Drink extras: none is preselected, the first has no price addition and each of
                // the others shows one.
                val addons = listOf(
                    SelectionRow(
                        "${idStartsWith}3",
                        "Vatten"
                    ),
                    SelectionRow(
                        "${idStartsWith}4",
                        "Coca Cola",
                        displayPriceAddition = "+20 kr"
                    ),
                    SelectionRow(
                        "${idStartsWith}5",
                        "Coca Cola Zero",
                        displayPriceAddition = "+20 kr"
                    ),
                    SelectionRow(
                        "${idStartsWith}6",
                        "Fanta",
                        displayPriceAddition = "+20 kr"
                    ),
                    SelectionRow(
                        "${idStartsWith}7",
                        "Fanta Lemo Zero",
                        displayPriceAddition = "+20 kr"
                    ),
                    SelectionRow(
                        "${idStartsWith}8",
                        "Fanta Exotic Zero",
                        displayPriceAddition = "+20 kr"
                    ),
                    SelectionRow(
                        "${idStartsWith}9",
                        "Sprite Zero",
                        displayPriceAddition = "+20 kr"
                    ),
                    SelectionRow(
                        "${idStartsWith}10",
                        "Loka Crush",
                        displayPriceAddition = "+20 kr"
                    ),
                    SelectionRow(
                        "${idStartsWith}11",
                        "Loka naturell",
                        displayPriceAddition = "+20 kr"
                    )
                )
                // Because this is a getter, a new model is built on every access. The totalPrice
                // is a fixed string and is not derived from the base price or the selected rows.
                return ArticleDetailsUIModel(
                    title = "ArticleDetails Title",
                    image = "https://s3-alpha-sig.figma.com/img/e54b/9eae/a5a404e74db591874be68b35e47db03c?Expires=1665964800&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                    description = "Svensk mjölkko, mayo, silverlök, ekocheddar, bacon, BBQ & saltgurka",
                    basePrice = "115 kr",
                    optionGroups = listOf(
                        AddonGroup(
                            "${groupIdStartsWith}1",
                            "Välj storlek",
                            options
                        )
                    ),
                    extraGroups = listOf(
                        AddonGroup(
                            "${groupIdStartsWith}2",
                            "Välj dryck",
                            addons
                        )
                    ),
                    quantity = 1,
                    totalPrice = "158 kr"
                )
            }
    }
}
