package app.orders.model

/** A status holding an error message. */
typealias ErrorStatus = schedule.ErrorStatus
