package ui.dropdown

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState
import kotlin.jvm.internal.Ref
import ui.dropdown.model.DropdownItem

/**
 * Applies a snap to index as the dropdown selection. It records the index and picks the text at
 * that index. It then finds the first item whose label equals that text, stores the item and
 * reports it, and returns the text's position.
 */
internal class DropdownSelectionHandler(
	private val selectedText: Ref.ObjectRef<String>,
	private val selectedModel: Ref.ObjectRef<Any?>,
	private val items: ArrayList<Any?>,
	private val onItemSelected: (DropdownItem) -> Unit,
	private val snappedIndex: MutableIntState,
	private val texts: MutableState<List<String>>
) : (Int) -> Int {
	override fun invoke(index: Int): Int {
		this.snappedIndex.intValue = index
		// An out-of-range index falls back to the last text. For example, with texts [A, B, C],
		// index 5 selects C. An empty list throws NoSuchElementException.
		this.selectedText.element = texts.value.getOrElse(index) { texts.value.last() }
		items.forEach { item ->
			val casted = item as DropdownItem
			if (casted.label == selectedText.element) {
				selectedModel.element = item

				onItemSelected(DropdownItem(casted.value, casted.label))
				// indexOf returns the first occurrence, so with texts [A, A] and index 1 this
				// returns 0.
				return texts.value.indexOf(selectedText.element)
			}
		}
		// No item with a matching label ends the selection with this exception.
		throw NoSuchElementException("Collection contains no element matching the predicate.")
	}
}
