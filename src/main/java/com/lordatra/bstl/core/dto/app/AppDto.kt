/*
 * Serializable app description with identity, features, links, icon and logo images, and an
 * optional start page; the theme is decoded through the custom AppThemeSerializer.
 */
package com.lordatra.bstl.core.dto.app

import com.lordatra.bstl.core.dto.image.ImageMapDto
import kotlinx.serialization.Serializable
import theme.AppTheme
import theme.AppThemeSerializer

@Serializable
data class AppDto(
    val appId: String,
    val appName: String,
    val appAlias: String,
    val features: AppFeaturesDto,
    @Serializable(AppThemeSerializer::class)
    val theme: AppTheme,
    val links: AppLinksDto,
    val icon: ImageMapDto,
    val logo: ImageMapDto,
    val startPage: AppStartPageDto?,
)
