package app.ui.select

/**
 * One choice in a list of selectable rows (a day, a time slot, a contact or delivery detail).
 * [id] is the value the choice stands for ("ASAP" or an ISO-8601 instant for times), [name] the
 * text shown, [isRecommended] whether it is the selected/preferred row.
 */
data class SelectItem(val id: String, val name: String, val isRecommended: Boolean) : selection.SelectItem {
    val label: String get() = id

    fun isSelected(): Boolean = isRecommended
}
