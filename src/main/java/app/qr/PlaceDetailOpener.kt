package app.qr

/** Opens a place's details from the places tab (the route content's navigateToPlaceDetail reference, four ids/names). */
typealias PlaceDetailOpener = (String, String?, String?, String?) -> Unit
