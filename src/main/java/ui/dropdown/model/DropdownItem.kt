package ui.dropdown.model

/** One picker entry: the value reported when chosen and the label shown. */
data class DropdownItem(val value: String, val label: String)
