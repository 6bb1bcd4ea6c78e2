package com.lordatra.bstl.core.dto.app

import kotlinx.serialization.Serializable

/**
 * What a guest (not signed-in) customer must give at checkout. UNKNOWN: a value the app does not know.
 */
@Serializable
enum class GuestType { UNKNOWN, NOT_ALLOWED, EMAIL, EMAIL_AND_PHONE }
