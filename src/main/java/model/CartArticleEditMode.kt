package model

import kotlinx.serialization.Serializable

/**
 * The app's stored preferences (app_settings.pb).
 */
@Serializable
data class CartArticleEditMode(
    val lastPlaceId: String? = null,
)
