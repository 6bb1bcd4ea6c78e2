package app.model

/** Where an order is in the kitchen; UNKNOWN for a status the app does not know. */
enum class OrderStatus { NEW, PREPARING, READY, DENIED, UNKNOWN }
