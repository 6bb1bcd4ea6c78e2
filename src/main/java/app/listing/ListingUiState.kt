package app.listing

/** A listing screen's state: its title. */
data class ListingUiState(val title: String)
