/*
 * Currencies a PriceDto can carry, serialized by constant name.
 */
package com.lordatra.bstl.core.dto.menu

import kotlinx.serialization.Serializable

@Serializable
enum class LocalCurrency { SEK, NOK, DKK, EUR, GBP, USD }
