/*
 * Wraps the remote theme payload; its v2 section may be null.
 */
package com.lordatra.bstl.core.dto.app

import kotlinx.serialization.Serializable

@Serializable
data class RemoteThemeResponse(
    val v2: RemoteThemeV2Response?,
)
