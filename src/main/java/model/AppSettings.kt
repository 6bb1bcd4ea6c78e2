package model

import kotlinx.serialization.Serializable

/**
 * The app's stored preferences (app_settings.pb).
 */
@Serializable
data class AppSettings(
    val lastPlaceId: String? = null,
)
