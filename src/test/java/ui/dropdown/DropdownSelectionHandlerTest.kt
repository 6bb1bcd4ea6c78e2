/*
 * Exercises DropdownSelectionHandler with three items, Ref holders for the selected text and
 * model, a callback that records chosen items and a snapped index state. The handler should pick
 * the label at the given index from the texts list, find the item with that label, and write all
 * four outputs.
 */
package ui.dropdown

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import kotlin.jvm.internal.Ref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import ui.dropdown.model.DropdownItem

class DropdownSelectionHandlerTest {
    private val items = arrayListOf<Any?>(DropdownItem("a", "Alpha"), DropdownItem("b", "Beta"), DropdownItem("c", "Gamma"))
    private val selectedText = Ref.ObjectRef<String>()
    private val selectedModel = Ref.ObjectRef<Any?>()
    private val chosen = mutableListOf<DropdownItem>()
    private val snapped = mutableIntStateOf(0)

    private fun handler(texts: List<String>) =
        DropdownSelectionHandler(selectedText, selectedModel, items, { chosen += it }, snapped, mutableStateOf(texts))

    @Test
    fun indexTwoSelectsTheItemLabelledTextsTwo() {
        assertEquals(2, handler(listOf("Alpha", "Beta", "Gamma")).invoke(2))
        assertEquals("Gamma", selectedText.element)
        assertSame(items[2], selectedModel.element)
        assertEquals(listOf(DropdownItem("c", "Gamma")), chosen)
        assertEquals(2, snapped.intValue)
    }

    @Test
    fun outOfRangeIndexTakesTheLastTextAndAnUnknownLabelThrows() {
        // Index 7 is past the end of the two texts, so the last text, Beta at index 1, is selected
        // and 1 is returned.
        assertEquals(1, handler(listOf("Alpha", "Beta")).invoke(7))
        assertEquals("Beta", selectedText.element)
        // Delta matches no item label, so the handler throws; the size check then shows that the
        // failed call recorded no choice.
        assertThrows(NoSuchElementException::class.java) { handler(listOf("Delta")).invoke(0) }
        assertEquals(1, chosen.size)
    }
}
