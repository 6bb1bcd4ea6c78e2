/*
 * Exposes the core DTO's delivery method under this model package's name.
 */
package se.lordatra.bstl.model.delivery

typealias DeliveryMethod = com.lordatra.bstl.core.dto.eatHere.DeliveryMethod
