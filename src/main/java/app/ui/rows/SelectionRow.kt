package app.ui.rows

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** A row the guest can select (one of a single choice); [isSelected] is observed by the screen. */
class SelectionRow(val id: String, val title: String, isSelected: Boolean = false) {
    val isSelected: MutableState<Boolean> = mutableStateOf(isSelected)
}
