package app.cart

import app.delivery.DeliveryMethod

/** True when the order leaves the restaurant (pickup or delivery): take-away prices apply. */
internal fun DeliveryMethod.isDelivery(): Boolean = this != DeliveryMethod.EAT_AT_RESTAURANT
