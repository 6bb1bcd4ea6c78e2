/*
 * Builder step applied to a FormatBuilder and picked by kind. Kind 0 adds alternative parsing from
 * ArticleDetailsActions.alternativeFormat together with ALTERNATIVE_PARSING. Any other kind adds
 * an optional "Z" section.
 */
package app.formatting

import kotlin.jvm.internal.Lambda
import app.builders.SheetContent

class ParserBuilderAction(private val kind: Int) : Lambda<Unit>(1), Function1<FormatBuilder, Unit> {
    override fun invoke(p1: FormatBuilder) {
        if (kind == 0) {
            SheetContent.alternativeParsing(p1, arrayOf(ArticleDetailsActions.alternativeFormat), ALTERNATIVE_PARSING)
        } else {
            SheetContent.optional(p1, "Z", ArticleDetailsActions.optionalFormat)
        }
    }

    companion object {
        /**
         * BUILD reads ALTERNATIVE_PARSING only when invoked, after both instances are set.
         */
        val BUILD = ParserBuilderAction(0)
        val ALTERNATIVE_PARSING = ParserBuilderAction(1)
    }
}
