package app.ui.receipt

import N.n_2
import N.t_2
import kotlin.jvm.functions.Function2
import Z.l_2
import cc.Money

internal class ReceiptLambdaTotal(
	val receiver: ReceiptRenderer,
	val total: Money,
	val modifier: l_2,
	val subtotal: Long,
	val tax: Long,
	val flags: Int
) : Function2<Any?, Any?, Any> {

	override fun invoke(composer: Any?, changed: Any?): Any {
		composer as n_2
		changed as Int
		// Only flags is forwarded, its low bit set; the changed argument is never used.
		receiver.renderTotal(total, modifier, subtotal, tax, composer, t_2.Z(flags or 1))
		return Unit
	}
}
