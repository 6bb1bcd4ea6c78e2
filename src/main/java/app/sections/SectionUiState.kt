package app.sections

/** A section screen's state: its title. */
data class SectionUiState(val title: String)
