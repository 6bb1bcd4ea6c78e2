package app.model

/** A position on the map in degrees. */
data class Coordinates(val latitude: Double, val longitude: Double)
