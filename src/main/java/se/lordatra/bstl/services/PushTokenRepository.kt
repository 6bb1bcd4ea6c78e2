package se.lordatra.bstl.services

import app.data.network.HttpClientProvider
import app.result.Outcome
import com.lordatra.bstl.core.dto.user.SetMessagingTokenRequest
import io.ktor.http.HttpMethod

/** Registers this device's Firebase messaging token with the backend, so push messages reach it. */
class PushTokenRepository(private val client: HttpClientProvider) {
    suspend fun registerToken(token: String): Outcome<Unit> =
        client.send<SetMessagingTokenRequest, Unit>(HttpMethod.Put, "users/messaging-token", SetMessagingTokenRequest(token)).outcome()
}
