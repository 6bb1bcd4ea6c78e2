package app.delivery

/** The app's name for the backend's delivery method. */
typealias DeliveryMethod = com.lordatra.bstl.core.dto.eatHere.DeliveryMethod
