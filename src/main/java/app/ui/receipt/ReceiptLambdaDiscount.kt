/*
 * Holds the arguments of a renderDiscount call and replays them when invoked with a Composer and
 * an Int.
 */
package app.ui.receipt

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.functions.Function2
import androidx.compose.ui.Modifier

internal class ReceiptLambdaDiscount(
	val receiver: ReceiptRenderer,
	val isHighlighted: Boolean,
	val badgeCount: Int?,
	val textStyle: ImageVector,
	val modifier: Modifier,
	val amount: Long,
	val flags: Int
) : Function2<Any?, Any?, Any> {

	override fun invoke(composer: Any?, changed: Any?): Any {
		// Any argument of another type makes these casts throw ClassCastException.
		composer as Composer
		changed as Int
		// The changed argument is ignored; the stored flags, with the low bit forced on, go
		// through updateChangedFlags instead.
		receiver.renderDiscount(
			isHighlighted = isHighlighted,
			badgeCount = badgeCount,
			textStyle = textStyle,
			modifier = modifier,
			amount = amount,
			composer,
			updateChangedFlags(flags or 1)
		)
		return Unit
	}
}
