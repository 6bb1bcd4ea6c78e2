package app.result

/** A loaded value or the error that stopped it, as view models name it. */
typealias Resource<T> = Outcome<T>
