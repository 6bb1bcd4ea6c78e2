// Stands in for kotlinx-datetime's Padding (renamed here; a Java caller can't alias it): the two values the code names.
package app.formatting

import kotlinx.datetime.format.Padding

enum class ArticlePreviewCallback(val padding: Padding) { ZERO(Padding.ZERO), SPACE(Padding.SPACE) }
