package app.flow2

/** Hands out the bearer token from [source] (TokenProviderStep is its frame). */
class TokenProvider(private val source: suspend () -> String?) {
    suspend fun fetchToken(): String? = source()
}
