/*
 * Replays a dropdown-related composable call with saved arguments. The kind field picks the
 * target. Kinds 0 and 1 render the item list through DropdownSelectionHandlerHelper. Any other
 * kind renders InfoRow from the label and value strings. Each branch reads a stored changed mask,
 * sets bit 0, and passes it through updateChangedFlags; the mask from invoke's own parameter is
 * not used.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui.dropdown

import app.core.support.InfoRow
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import ui.picker.DropdownSelectionHandlerHelper

internal class DropdownContentLambda : (Composer, Int) -> Unit {
	private val kind: Int
	/**
	 * Holds the label String for kind 2, or the item list for kinds 0 and 1.
	 */
	private val firstArg: Any
	private val secondArg: Any?
	private val changedImpl: Int
	private val modifierImpl: Modifier
	/**
	 * Holds the InfoRow changed mask in the first constructor, or currentIndex in the second.
	 */
	private val sizeImpl: Int
	private val flagsImpl: Long
	private val extraImpl: Any?
	private val callbackArg: Function<*>

	constructor (
		label: String,
		value: String,
		modifier: Modifier,
		flags: Long,
		extra: Int?,
		callback: () -> Unit,
		changed: Int,
		defaultFlags: Int,
	) {
		// The first constructor always sets kind 2, so it pairs only with the else branch.
		this.kind = 2
		this.firstArg = label
		this.secondArg = value
		this.modifierImpl = modifier
		this.flagsImpl = flags
		this.extraImpl = extra
		this.callbackArg = callback
		this.sizeImpl = changed
		// defaultFlags is stored in changedImpl and reaches InfoRow's last argument unchanged.
		this.changedImpl = defaultFlags
	}

	constructor (
		arg: ArrayList<Any?>,
		modifier: Modifier,
		currentIndex: Int,
		flags: Long,
		fetchMoreItems: Any?,
		extra: Any?,
		callback: (Any?) -> Unit,
		changed: Int,
		kind: Int,
	) {
		// The second constructor is only usable with kind 0 or 1, because any other kind reaches
		// the else branch and casts the list to String.
		this.kind = kind
		this.firstArg = arg
		this.modifierImpl = modifier
		this.sizeImpl = currentIndex
		this.flagsImpl = flags
		this.secondArg = fetchMoreItems
		this.extraImpl = extra
		this.callbackArg = callback
		this.changedImpl = changed
	}

	override fun invoke(
		composer: Composer,
		changed: Int
	) {
		when (this.kind) {
			0, 1 -> {
				val arg = this.firstArg as List<*>
				// For example, a stored mask of 6 becomes 6 or 1 = 7 before updateChangedFlags
				// rewrites it.
				val changedImpl = updateChangedFlags(this.changedImpl or 1)
				DropdownSelectionHandlerHelper.render(
					itemsModels = arg as ArrayList<Any?>,
					modifier = this.modifierImpl,
					currentIndex = this.sizeImpl,
					snapAnimationSpec = this.flagsImpl,
					fetchMoreItems = this.secondArg,
					extra = this.extraImpl,
					callbackArg = this.callbackArg as (Any?) -> Unit,
					composer = composer,
					changed = changedImpl
				)
			}
			else -> {
				val label = this.firstArg as String
				val value = this.secondArg as String
				// sizeImpl is the InfoRow changed mask here, not a size.
				val changedImpl = updateChangedFlags(this.sizeImpl or 1)
				InfoRow(label, value, this.modifierImpl, this.flagsImpl, this.extraImpl as Int?, this.callbackArg as () -> Unit, composer, changedImpl, this.changedImpl)
			}
		}
	}
}
