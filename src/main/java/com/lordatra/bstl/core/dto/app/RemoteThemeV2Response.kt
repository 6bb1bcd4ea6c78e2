/*
 * Maps the version-2 remote theme to AppThemeV2Dto; null colors stay null instead of being
 * converted.
 */
package com.lordatra.bstl.core.dto.app

import kotlinx.serialization.Serializable
import theme.AppThemeV2Dto

@Serializable
data class RemoteThemeV2Response(
    val colors: RemoteThemeV2ColorsResponse?,
) {
    fun toAppV2Dto(): AppThemeV2Dto =
        AppThemeV2Dto(colors = colors?.toAppThemeV2ColorsDto())
}
