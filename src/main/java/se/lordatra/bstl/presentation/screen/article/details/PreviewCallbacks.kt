package se.lordatra.bstl.presentation.screen.article.details

/** The header previews' no-op onAllergensClick callbacks (DefaultValueProvider kinds 24-26). */
object ArticleHeaderPreview {
    @JvmStatic
    val unit: Unit get() = Unit
}

object ArticleHeaderBoxPreview {
    @JvmStatic
    val unit: Unit get() = Unit
}

object ArticleHeaderLongBoxPreview {
    @JvmStatic
    val unit: Unit get() = Unit
}
