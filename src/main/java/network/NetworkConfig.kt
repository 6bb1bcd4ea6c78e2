package network

import app.core.config.Environment

/** Where the backend is and how long a call may take. */
data class NetworkConfig(
    val baseUrl: String,
    val timeoutMillis: Long = 30_000,
) {
    constructor(environment: Environment) : this(environment.baseUrl)
}
