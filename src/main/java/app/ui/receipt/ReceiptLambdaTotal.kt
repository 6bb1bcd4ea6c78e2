/*
 * Replays a renderTotal call with the stored total, modifier, subtotal and tax when invoked with a
 * Composer. The changed argument is ignored, and flags go through updateChangedFlags with the low
 * bit set.
 */
package app.ui.receipt

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.functions.Function2
import androidx.compose.ui.Modifier
import app.model.Money

internal class ReceiptLambdaTotal(
	val receiver: ReceiptRenderer,
	val total: Money,
	val modifier: Modifier,
	val subtotal: Long,
	val tax: Long,
	val flags: Int
) : Function2<Any?, Any?, Any> {

	override fun invoke(composer: Any?, changed: Any?): Any {
		composer as Composer
		changed as Int
		receiver.renderTotal(total, modifier, subtotal, tax, composer, updateChangedFlags(flags or 1))
		return Unit
	}
}
