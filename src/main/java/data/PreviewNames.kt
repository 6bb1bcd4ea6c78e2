package data

/** An article the upsell offers (its card's data): its id, name, description, image and its price as the guest pays it, formatted. */
data class ArticleDetailsPreviewSamples(val id: String, val name: String, val info: String?, val imageUrl: String?, val price: String?)
