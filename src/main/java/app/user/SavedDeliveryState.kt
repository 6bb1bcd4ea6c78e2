package app.user

typealias SavedDeliveryState = app.checkout.saved.SavedDeliveryState
