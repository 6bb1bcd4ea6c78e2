package app.ui.receipt

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.functions.Function2
import androidx.compose.ui.Modifier
import app.model.Money

internal class ReceiptLambdaLabel(
	val receiver: ReceiptRenderer,
	val label: String,
	val money: Money,
	val modifier: Modifier,
	val amount: Long,
	val flags: Int,
	val changedFlags: Int
) : Function2<Any?, Any?, Any> {

	/**
	 * composer must be a Composer and changed an Int, else the casts throw ClassCastException.
	 */
	override fun invoke(composer: Any?, changed: Any?): Any {
		composer as Composer
		changed as Int
		receiver.renderLabel(label, money, modifier, amount, composer, updateChangedFlags(flags or 1), changedFlags)
		return Unit
	}
}
