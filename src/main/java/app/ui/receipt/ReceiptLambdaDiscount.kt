package app.ui.receipt

import N.n_2
import N.t_2
import kotlin.jvm.functions.Function2
import Z.l_2

internal class ReceiptLambdaDiscount(
	val receiver: ReceiptRenderer,
	val isHighlighted: Boolean,
	val badgeCount: Int?,
	val textStyle: j0.e_2,
	val modifier: l_2,
	val amount: Long,
	val flags: Int
) : Function2<Any?, Any?, Any> {

	override fun invoke(composer: Any?, changed: Any?): Any {
		composer as n_2
		changed as Int
		// Named arguments come first, then composer and flags positionally; a null badgeCount
		// passes through unchanged.
		receiver.renderDiscount(
			isHighlighted = isHighlighted,
			badgeCount = badgeCount,
			textStyle = textStyle,
			modifier = modifier,
			amount = amount,
			composer,
			t_2.Z(flags or 1)
		)
		return Unit
	}
}
