package app.ui.options

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** A sub-option row under a selectable row (such as a table under an eat-here area); [isSelected] is observed by the screen. */
class OptionRow(val id: String, val title: String, isSelected: Boolean = false) {
    val isSelected: MutableState<Boolean> = mutableStateOf(isSelected)
}
