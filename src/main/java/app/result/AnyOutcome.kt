package app.result

/** An [Outcome] of any value, as compiled-form callers that cast to the raw type name it. */
typealias AnyOutcome = Outcome<*>
