/*
 * A cart row holds one article, the article holds its extra and option groups, and each group
 * lists its add-ons with their prices. Every amount is a PriceDto in cents.
 */
package com.lordatra.bstl.core.dto.cart

import com.lordatra.bstl.core.dto.image.ImageMapDto
import com.lordatra.bstl.core.dto.menu.PriceDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One cart row: an article with its chosen add-ons, a quantity and the row's total.
 */
@Serializable
data class CartRowDto(
    val id: String,
    val quantity: Int,
    val totalAmountForRow: PriceDto,
    val article: CartRowArticleDto,
)

/**
 * The article as placed in the cart. [info] is read from the JSON key "description". The unit
 * price and the price including add-ons are kept as separate fields.
 */
@Serializable
data class CartRowArticleDto(
    val id: String,
    val name: String,
    @SerialName("description")
    val info: String? = null,
    val imageMap: ImageMapDto,
    val unitPrice: PriceDto,
    val priceIncludingAddons: PriceDto,
    val extraGroups: List<CartAddonGroupDto> = emptyList(),
    val optionGroups: List<CartAddonGroupDto> = emptyList(),
)

/**
 * A group sent without addons decodes with an empty list.
 */
@Serializable
data class CartAddonGroupDto(
    val name: String,
    val addons: List<CartAddonDto> = emptyList(),
)

/**
 * [amount] is this add-on's price, and [info] maps the JSON key "description".
 */
@Serializable
data class CartAddonDto(
    val id: String,
    val name: String,
    @SerialName("description")
    val info: String? = null,
    val amount: PriceDto,
)
