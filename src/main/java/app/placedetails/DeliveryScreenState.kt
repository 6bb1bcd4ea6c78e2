package app.placedetails

/** The place-details screen state under the name the delivery-option update (DispatchLambda kind 14) casts to. */
typealias DeliveryScreenState = ScreenState

/** The eat-here option tree chosen for the place, under the name that update casts it to. */
typealias DeliveryOption = EatHereOption
