/*
 * Posts the contact-us form as a Feedback body to the "feedback" endpoint and returns the call's
 * Outcome.
 */
package data

import app.data.network.HttpClientProvider
import app.result.Outcome
import io.ktor.http.HttpMethod
import kotlinx.serialization.Serializable

/** Sends the contact-us form to the restaurant chain. */
class FeedbackRepository(private val client: HttpClientProvider) {

    /**
     * email and userName are nullable and are passed into the body as given.
     */
    suspend fun sendFeedback(topic: String, description: String, email: String?, userName: String?): Outcome<Unit> =
        client.send<Feedback, Unit>(HttpMethod.Post, "feedback", Feedback(topic, description, email, userName)).outcome()

    /**
     * The serialized request body; its property names become the JSON keys.
     */
    @Serializable
    data class Feedback(val topic: String, val description: String, val email: String?, val userName: String?)
}
