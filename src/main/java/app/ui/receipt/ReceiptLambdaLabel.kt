package app.ui.receipt

import androidx.compose.runtime.Composer
import N.t_2
import N8.x_2
import androidx.compose.ui.Modifier
import cc.Money

internal class ReceiptLambdaLabel(
	val receiver: ReceiptRenderer,
	val label: String,
	val money: Money,
	val modifier: Modifier,
	val amount: Long,
	val flags: Int,
	val changedFlags: Int
) : a9.e_2 {

	/**
	 * composer must be an n_2 and changed an Int, else the casts throw ClassCastException.
	 */
	override fun invoke(composer: Any?, changed: Any?): Any {
		composer as Composer
		changed as Int
		receiver.renderLabel(label, money, modifier, amount, composer, t_2.Z(flags or 1), changedFlags)
		return x_2.a
	}
}
