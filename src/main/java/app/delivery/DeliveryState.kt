package app.delivery

/** The delivery options sheet's state: the options offered, null until they are loaded. */
data class DeliveryState(val deliveryOptions: List<DeliveryOption>? = null)
