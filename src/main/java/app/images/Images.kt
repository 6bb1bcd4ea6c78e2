package app.images

/** The aspect ratios an image is kept in (the offers sheet's name for them). */
typealias AspectRatio = app.model.common.ImageAspectRatio

/** The width an image is asked for in (the offers sheet's name for it). */
typealias ImageSize = app.model.common.ImageSize
