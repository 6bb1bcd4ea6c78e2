// Stands in for androidx.compose.foundation.text.selection.TextFieldSelectionManager (internal) under its obfuscated
// name H.L_2: g(offset) is deselect(offset).
package H

import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.geometry.Offset

class L_2 internal constructor(internal val real: TextFieldSelectionManager) {
    fun g(position: Offset?) = real.deselect(position)
}
