/*
 * Holds the arguments for one of two ReceiptRenderer calls in shared untyped slots and replays
 * that call when invoked with a Composer. caseIndex picks the call, and each constructor fills the
 * slots in its own layout. invoke casts the slots back to the types of that layout.
 */
package app.ui.receipt

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.functions.Function2
import androidx.compose.ui.Modifier
import app.model.Money

/**
 * Because the slots are typed Any?, the layout stored must match the branch that caseIndex
 * selects, or the casts in invoke throw.
 */
internal class ReceiptLambdaSection private constructor(
	val caseIndex: Int,
	val receiver: ReceiptRenderer,
	val modifier: Modifier,
	val isEnabled: Boolean,
	val items: List<*>,
	val content: Any?,
	val header: Any?,
	val itemCount: Any?,
	val firstColor: Any?,
	val secondColor: Any?,
	val firstAmount: Long,
	val secondAmount: Long,
	val thirdAmount: Long,
	val flags: Int,
	val changedFlags: Int,
	val changedFlags2: Int
) : Function2<Any?, Any?, Any> {

	/**
	 * Stores each argument in its own slot with the given caseIndex, which must be 0 or 1. Any
	 * other index sends invoke to the header branch, whose casts expect the other layout.
	 */
	constructor(
		receiver: ReceiptRenderer,
		modifier: Modifier,
		isEnabled: Boolean,
		items: List<*>,
		content: Function2<Any?, Any?, Any?>,
		header: List<*>,
		itemCount: Money,
		firstColor: Money,
		secondColor: Money,
		firstAmount: Long,
		secondAmount: Long,
		thirdAmount: Long,
		flags: Int,
		changedFlags: Int,
		changedFlags2: Int,
		caseIndex: Int
	) : this(
		caseIndex,
		receiver,
		modifier,
		isEnabled,
		items,
		content,
		header,
		itemCount,
		firstColor,
		secondColor,
		firstAmount,
		secondAmount,
		thirdAmount,
		flags,
		changedFlags,
		changedFlags2
	)

	/**
	 * Fixes caseIndex at 2 and repacks the arguments. For example, subtitle "Paid" goes into
	 * content, and the Function0 goes into secondColor. The icon goes into firstColor, and the
	 * nullable count goes into itemCount.
	 */
	constructor(
		receiver: ReceiptRenderer,
		isEnabled: Boolean,
		header: String,
		subtitle: String,
		modifier: Modifier,
		firstAmount: Long,
		secondAmount: Long,
		itemCount: Int?,
		firstColor: ImageVector,
		items: List<*>,
		content: Function0<Any?>,
		thirdAmount: Long,
		flags: Int,
		changedFlags: Int,
		changedFlags2: Int
	) : this(
		2,
		receiver,
		modifier,
		isEnabled,
		items,
		subtitle,
		header,
		itemCount,
		firstColor,
		content,
		firstAmount,
		secondAmount,
		thirdAmount,
		flags,
		changedFlags,
		changedFlags2
	)

	override fun invoke(composer: Any?, changed: Any?): Any {
		composer as Composer
		changed as Int
		// 0 and 1 share one branch; every other value renders a header section.
		when (caseIndex) {
			0, 1 -> {
				// Both flag words pass through updateChangedFlags, with the first given its low
				// bit. changedFlags2 is passed on unchanged.
				receiver.renderSection(
					modifier = modifier,
					isEnabled = isEnabled,
					items = items,
					content = content as Function2<Any?, Any?, Any?>,
					header = header as List<Any?>,
					itemCount = itemCount as Money,
					firstColor = firstColor as Money,
					secondColor = secondColor as Money,
					firstAmount = firstAmount,
					secondAmount = secondAmount,
					thirdAmount = thirdAmount,
					composer,
					updateChangedFlags(flags or 1),
					updateChangedFlags(changedFlags),
					changedFlags2
				)
			}

			else -> {
				// Undoes the second constructor's packing: header and content are read back as
				// strings, and secondColor as the Function0.
				receiver.renderHeaderSection(
					isEnabled = isEnabled,
					header = header as String,
					subtitle = content as String,
					modifier = modifier,
					firstAmount = firstAmount,
					secondAmount = secondAmount,
					itemCount = itemCount as Int?,
					firstColor = firstColor as ImageVector,
					items = items,
					content = secondColor as Function0<Any?>,
					thirdAmount = thirdAmount,
					composer,
					updateChangedFlags(flags or 1),
					updateChangedFlags(changedFlags),
					changedFlags2
				)
			}
		}
		// The changed argument is never read in either branch.
		return Unit
	}
}
