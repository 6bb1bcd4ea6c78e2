/*
 * Serializable theme payload: optional colors, with one name-to-value map for each mode.
 */
package theme

import kotlinx.serialization.Serializable

@Serializable
data class AppThemeV2Dto(val colors: AppThemeV2ColorsDto?)

@Serializable
data class AppThemeV2ColorsDto(
    val light: Map<String, String>,
    val dark: Map<String, String>,
)
