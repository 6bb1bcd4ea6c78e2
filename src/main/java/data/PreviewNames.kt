package data

/** The article preview samples (the upsell card's article). */
typealias ArticleDetailsPreviewSamples = se.lordatra.bstl.presentation.screen.article.details.ArticleDetailsPreviewSamples
