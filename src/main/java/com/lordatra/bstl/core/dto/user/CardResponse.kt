/*
 * Serializable card entry whose cardType decodes through CardTypeSafeSerializer, so unrecognised
 * names become UNKNOWN.
 */
package com.lordatra.bstl.core.dto.user

import kotlinx.serialization.Serializable

@Serializable
data class CardResponse(
    val maskedPan: String,
    val token: String,
    val expDate: String,
    @Serializable(with = CardTypeSafeSerializer::class)
    val cardType: CardType
)
