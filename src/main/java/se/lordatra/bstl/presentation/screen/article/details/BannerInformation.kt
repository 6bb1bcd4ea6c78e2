/*
 * Banner text with a banner type that defaults to INFO.
 */
package se.lordatra.bstl.presentation.screen.article.details

data class BannerInformation(
    val bannerText: String,
    val bannerType: BannerType = BannerType.INFO,
)
