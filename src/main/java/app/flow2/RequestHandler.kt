/*
 * Sends HTTP requests through one shared Ktor client, either from a ready builder or from a method
 * and URL, with or without a body; each call suspends until the response arrives.
 */
package app.flow2

import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpMethod
import io.ktor.http.content.OutgoingContent

/** Sends requests with the client (RequestHandlerStep* are its frames). */
class RequestHandler(val client: HttpClient) {
    /**
     * Sends the builder as it is, so its URL, method, headers and body must already be set.
     */
    suspend fun handle(request: HttpRequestBuilder): HttpResponse = client.request(request)

    /**
     * Only the method is set, so the request goes without a body.
     */
    suspend fun dispatch(method: HttpMethod, url: String): HttpResponse = client.request(url) { this.method = method }

    /**
     * The body is sent as the given OutgoingContent, so it carries its own content type and
     * length.
     */
    suspend fun execute(method: HttpMethod, url: String, body: OutgoingContent): HttpResponse =
        client.request(url) { this.method = method; setBody(body) }
}
