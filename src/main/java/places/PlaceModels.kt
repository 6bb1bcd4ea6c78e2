package places

/** The places shown in a list, and the map's data. */
data class PlaceListModel(val places: List<PlaceItem>)
typealias PlaceMapModel = app.places.MapData
