/*
 * Holds one article's display fields, cart count and optional unavailability reason.
 */
package app.cart

data class Article(
    val id: String,
    val name: String,
    val description: String?,
    val price: String?,
    val image: String?,
    val cartQuantity: Int?,
    val disabled: Boolean,
    val disabledReason: UnAvailable?
)
