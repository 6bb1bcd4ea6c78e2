package se.lordatra.bstl.presentation.screen.article.details

/** How the details screen's banner looks. */
enum class BannerType { INFO, WARNING }
