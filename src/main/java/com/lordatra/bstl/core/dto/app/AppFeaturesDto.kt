/*
 * Serializable wrapper that nests the app's general feature settings under one general property.
 */
package com.lordatra.bstl.core.dto.app

import kotlinx.serialization.Serializable

@Serializable
data class AppFeaturesDto(val general: AppFeaturesGeneralDto)
