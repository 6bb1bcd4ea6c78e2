package app.category

/** A category screen's state: its title. */
data class CategoryUiState(val title: String)
