package app.ui.receipt

import androidx.compose.runtime.Composer
import N.t_2
import kotlin.jvm.functions.Function2
import androidx.compose.ui.Modifier

internal class ReceiptLambdaPrice(
	val receiver: ReceiptRenderer,
	val modifier: Modifier,
	val amount: Long,
	val flags: Int,
	val changedFlags: Int
) : Function2<Any?, Any?, Any> {

	override fun invoke(composer: Any?, changed: Any?): Any {
		composer as Composer
		changed as Int
		// The low bit of flags is always set before t_2.Z; changed is ignored.
		receiver.renderPrice(modifier, amount, composer, t_2.Z(flags or 1), changedFlags)
		return Unit
	}
}
