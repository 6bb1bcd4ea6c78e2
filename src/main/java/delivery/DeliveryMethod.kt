package delivery

/** The details screen's name for the backend's delivery method. */
typealias DeliveryMethod = com.lordatra.bstl.core.dto.eatHere.DeliveryMethod
