package app.result

/** An [Outcome] of any value, as Java callers that cast to the raw type name it. */
typealias AnyOutcome = Outcome<*>
