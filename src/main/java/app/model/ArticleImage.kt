package app.model

/** An image's aspect ratio. */
enum class ArticleSize { ONE_BY_ONE, SIXTEEN_BY_NINE }

/** How large an image is shown. */
enum class ArticleLayout { SMALL, LARGE }
