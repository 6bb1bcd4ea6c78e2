/*
 * Builds one Ktor client over OkHttp with JSON content negotiation and a single timeout, and joins
 * paths onto the base URL. It routes each get, delete and send through call. On a 2xx status call
 * answers the decoded body; otherwise it answers the status with any parsed error body. An
 * exception becomes a Failure, except for cancellation.
 */
package app.data.network

import app.delivery.DeliveryOptions
import app.orders.ApiResponse
import com.lordatra.bstl.core.dto.ErrorResponseDto
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import network.NetworkConfig

/**
 * The app's HTTP client: Ktor over OkHttp, JSON bodies, against [config]'s base URL.
 * Every call answers an [ApiResponse]; nothing here throws for a failed request.
 */
class HttpClientProvider(val config: NetworkConfig) {

    /**
     * ignoreUnknownKeys lets extra backend fields through. coerceInputValues turns a null or
     * unknown enum value into the property's default.
     */
    val json = Json { ignoreUnknownKeys = true; coerceInputValues = true }

    val http = HttpClient(OkHttp) {
        // With this off, non-2xx responses don't throw, so call can read their status and body.
        expectSuccess = false
        install(ContentNegotiation) { json(json) }
        install(HttpTimeout) {
            // One config value bounds the whole request, the connect and socket inactivity alike.
            requestTimeoutMillis = config.timeoutMillis
            connectTimeoutMillis = config.timeoutMillis
            socketTimeoutMillis = config.timeoutMillis
        }
    }

    /**
     * Trimming leaves exactly one slash at the join: a base ending "api/" and the path "/carts"
     * give "api/carts".
     */
    fun url(path: String): String = config.baseUrl.trimEnd('/') + "/" + path.trimStart('/')

    fun url(resource: DeliveryOptions): String = url(resource.path())

    suspend inline fun <reified T> get(path: String): ApiResponse<T> =
        call { http.request(url(path)) { method = HttpMethod.Get } }

    suspend inline fun <reified T> delete(path: String): ApiResponse<T> =
        call { http.request(url(path)) { method = HttpMethod.Delete } }

    suspend inline fun <reified B, reified T> send(method: HttpMethod, path: String, body: B): ApiResponse<T> =
        call {
            http.request(url(path)) {
                this.method = method
                contentType(ContentType.Application.Json)
                setBody(body)
            }
        }

    /**
     * Inline and reified so T is known at run time for body<T>() and the Unit check.
     */
    suspend inline fun <reified T> call(request: () -> HttpResponse): ApiResponse<T> = try {
        val response = request()
        if (response.status.isSuccess()) {
            // For Unit the body is never read, so empty success responses still work.
            ApiResponse.Success(if (T::class == Unit::class) Unit as T else response.body<T>())
        } else {
            val text = response.bodyAsText()
            // A body that isn't an ErrorResponseDto leaves the error null; the status code is
            // still returned.
            val error = runCatching { json.decodeFromString<ErrorResponseDto>(text) }.getOrNull()
            ApiResponse.Error(response.status.value, error)
        }
    } catch (e: kotlinx.coroutines.CancellationException) {
        // Rethrown so coroutine cancellation isn't reported as an ApiResponse.Failure.
        throw e
    } catch (e: Exception) {
        ApiResponse.Failure(e)
    }
}
