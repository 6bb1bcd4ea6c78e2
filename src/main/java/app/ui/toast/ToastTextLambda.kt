/*
 * Keeps text, a modifier and two colors and, when Compose invokes it with a composer, draws them
 * through DateConverter.DateText, passing flags through updateChangedFlags with the lowest bit
 * set.
 */
package app.ui.toast

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.menu.sections.DateConverter

class ToastTextLambda(
    val text: String,
    val modifier: Modifier,
    val color: Long,
    val backgroundColor: Long,
    val flags: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        val changed = updateChangedFlags(flags or 1)
        DateConverter.DateText(
            text = text,
            modifier = modifier,
            color = color,
            backgroundColor = backgroundColor,
            composer = p1,
            changed = changed
        )
    }
}
