/*
 * Lists menu article states; UNKNOWN takes any unrecognised input.
 */
package com.lordatra.bstl.core.dto.menu

import kotlinx.serialization.Serializable

@Serializable
enum class MenuArticleStatus {
    ENABLED, OUT_OF_STOCK, UNKNOWN,
}
