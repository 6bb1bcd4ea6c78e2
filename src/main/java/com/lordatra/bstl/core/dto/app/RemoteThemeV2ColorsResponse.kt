package com.lordatra.bstl.core.dto.app

import kotlinx.serialization.Serializable
import theme.AppThemeV2ColorsDto

/**
 * Colour values ("#RRGGBB") by role name, for the light and the dark scheme.
 */
@Serializable
data class RemoteThemeV2ColorsResponse(
    val light: Map<String, String> = emptyMap(),
    val dark: Map<String, String> = emptyMap(),
) {
    fun toAppThemeV2ColorsDto() = AppThemeV2ColorsDto(light = light, dark = dark)
}
