/*
 * Card brands a card entry can hold; UNKNOWN takes any unrecognised name.
 */
package com.lordatra.bstl.core.dto.user

import kotlinx.serialization.Serializable

@Serializable
enum class CardType {
    UNKNOWN,
    VISA,
    MASTER_CARD,
    DANKORT,
    MAESTRO,
    AMEX,
    DINERS,
    DISCOVER
}
