package ui.image

/** The image ratios and sizes the UI asks for: the ones the image URLs are served in. */
typealias AspectRatio = app.common.AspectRatio
typealias ImageSize = app.common.ImageSize
