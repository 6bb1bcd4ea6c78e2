package app.user

/** The contact details saved for delivery. */
typealias SavedDeliveryState = app.checkout.saved.SavedDeliveryState
