package model

/** Whether a place takes orders now, only for later, or not at all. */
enum class OrderAvailability { ORDER_NOW, PRE_ORDER, TEMP_CLOSED, CLOSED }

/** The image ratios and sizes the UI asks for. */
typealias ImageAspect = app.common.AspectRatio
typealias ImageSize = app.common.ImageSize
