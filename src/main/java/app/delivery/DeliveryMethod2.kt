package app.delivery

/** How an order reaches the guest. */
enum class DeliveryMethod2 { DELIVERY_TO_ADDRESS, PICKUP_AT_RESTAURANT, EAT_AT_RESTAURANT }
