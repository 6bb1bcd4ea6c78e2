package app.menu.sections

/** One menu section's header state: whether it is expanded, its category and its title. */
data class MenuSectionState(
    val isExpanded: Boolean = false,
    val categoryId: String? = null,
    val displayTitle: String? = null,
)
