// Stands in for Datadog's persistence Serializer (i = serialize); the SDK is not served.
package u3

fun interface c_2<T> {
    fun i(model: T): String?
}
