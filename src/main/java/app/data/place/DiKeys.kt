package app.data.place

// Types the DI modules register; where the tree has the class of that meaning, its name here points at it.
class PlaceCache
class PlaceDataSource
class PlaceMapper
class PlaceStore
