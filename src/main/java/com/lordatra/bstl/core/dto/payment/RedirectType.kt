package com.lordatra.bstl.core.dto.payment

import kotlinx.serialization.Serializable

/**
 * How the payment continues: a web page (WEB), a payment app (APP) or an app with its own scheme (APP_CUSTOM).
 */
@Serializable
enum class RedirectType { WEB, APP, APP_CUSTOM, UNKNOWN }
