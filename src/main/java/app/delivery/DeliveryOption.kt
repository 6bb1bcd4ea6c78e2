package app.delivery

/** A node of a place's eat-here option tree (an area, a table): its id, name and child options. */
data class DeliveryOption(val id: String, val name: String, val children: List<DeliveryOption> = emptyList())
