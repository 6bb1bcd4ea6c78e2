package app.time

/** A chosen ready time; null stands for as soon as possible. */
typealias InstantValue = kotlinx.datetime.Instant?
