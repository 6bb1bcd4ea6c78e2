package app.presentation.places

/** The DI modules' names for the places view model and its row mapper. */
typealias PlacesViewModel = app.places.PlacesViewModel
typealias PlacesUiMapper = app.places.PlaceItemMapper
