package se.lordatra.bstl.presentation.screen.article.details

import app.theme2.CasperDefaults
import app.theme2.extendedColors

/**
 * Factory lambda behind an int kind; kind 2 (the one constructed, by ExtendedColorsLookup) gives the
 * extended colors used where no theme provides them: the light palette's.
 */
class AllergyInfoCallback(private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        require(kind == 2) { "Unknown kind $kind" }
        return CasperDefaults.lightColors.extendedColors()
    }
}
