package app.flow2

/** Hands out the bearer token, fetched once and kept (TokenProviderStep is its frame). */
class TokenProvider(private val source: suspend () -> String?) {
    private var token: String? = null

    suspend fun fetchToken(): String? = token ?: source().also { token = it }
}
