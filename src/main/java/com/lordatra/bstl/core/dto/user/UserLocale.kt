/*
 * Supported user locales; UNKNOWN stands in for any unrecognized value.
 */
package com.lordatra.bstl.core.dto.user

import kotlinx.serialization.Serializable

@Serializable
enum class UserLocale {
    SV, EN, NB,
    UNKNOWN
}
