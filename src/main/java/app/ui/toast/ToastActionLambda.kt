/*
 * Carries a composable's arguments as fields and, when Compose invokes it with a composer,
 * forwards them to one of two composables picked by kind. Kind 0 or 1 calls ToastBody, casting
 * textStyle to TextStyle and onClick to ImageVector. Any other kind calls OfferList.showOffers,
 * reading textStyle as a nullable Int subtitle and onClick as a Function0, so a slot holding the
 * wrong type throws ClassCastException at invoke.
 */
package app.ui.toast

import androidx.compose.ui.text.TextStyle
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui.offers.OfferList
import app.ui.text.ToastBody
import androidx.compose.ui.graphics.vector.ImageVector

class ToastActionLambda(
    val text: String,
    val modifier: Modifier,
    val color: Long,
    val backgroundColor: Long,
    val textStyle: Any?,
    val onClick: Any?,
    val flags: Int,
    val otherFlags: Int,
    val kind: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * Puts the subtitle and callback in the textStyle and onClick slots and fixes kind at 2, so
     * instances built this way always take the showOffers branch.
     */
    constructor(
        text: String,
        subtitle: Int?,
        modifier: Modifier,
        color: Long,
        backgroundColor: Long,
        function0: Function0<Unit>,
        flags: Int,
        otherFlags: Int
    ) : this(text, modifier, color, backgroundColor, subtitle, function0,
        flags, otherFlags, 2)

    override fun invoke(p1: Composer, p2: Int) {
        val updateChangedFlags = updateChangedFlags(flags or 1)
        when (kind) {
            0, 1 -> ToastBody(
                message = text,
                modifier = modifier,
                actionColor = color,
                backgroundColor = backgroundColor,
                actionTextStyle = textStyle as TextStyle,
                action = onClick as ImageVector,
                composer = p1,
                changed = updateChangedFlags,
                changed1 = otherFlags,
            )
            else -> OfferList.showOffers(
                title = text,
                subtitle = textStyle as Int?,
                modifier = modifier,
                titleColor = color,
                subtitleColor = backgroundColor,
                onClick = onClick as Function0<Unit>,
                composer = p1,
                changed = updateChangedFlags,
                otherFlags = otherFlags
            )
        }
    }
}
