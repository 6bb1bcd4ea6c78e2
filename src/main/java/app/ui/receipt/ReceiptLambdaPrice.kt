package app.ui.receipt

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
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
		// The low bit of flags is always set before updateChangedFlags; changed is ignored.
		receiver.renderPrice(modifier, amount, composer, updateChangedFlags(flags or 1), changedFlags)
		return Unit
	}
}
