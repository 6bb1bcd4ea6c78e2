package delivery

/** An offer's status as the status switch map (StatusSwitchMap) names it: the offer statuses' values and order. */
enum class DeliveryStatus { ACTIVE, INACTIVE, LOCKED_BY_OTHER, UNKNOWN }
