package app.model.common

/** The aspect ratios the backend keeps an image in. */
enum class ImageAspectRatio { ONE_BY_ONE, SIXTEEN_BY_NINE }

/** The width, in pixels, an image is asked for in. */
enum class ImageSize(val width: Int) { SMALL(200), MEDIUM(400), LARGE(800) }
