package app.formatting

import app.directives.NumericFieldDirective

/**
 * @param padding Padding configuration for [TimeRules.hourRule].
 */
internal class PaddingModifierSecond(
    val padding: ArticlePreviewCallback,
) : NumericFieldDirective(TimeRules.hourRule, if (padding == ArticlePreviewCallback.ZERO) 2 else 1, if (padding == ArticlePreviewCallback.SPACE) 2 else null) {

    /**
     * Equality depends only on padding, and hashCode agrees with it.
     */
    override fun equals(other: Any?): Boolean {
        return other is PaddingModifierSecond && other.padding == padding
    }

    override fun hashCode(): Int {
        return padding.hashCode()
    }
}
