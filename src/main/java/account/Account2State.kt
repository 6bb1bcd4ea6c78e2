package account

/** What the DI start registers as the article module's JSON engine (the Gson that KoinDefinitions' default id builds). */
typealias Account2State = com.google.gson.Gson
