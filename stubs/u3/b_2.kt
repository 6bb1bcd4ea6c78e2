// Stands in for Datadog's persistence Deserializer (o = deserialize); the SDK is not served.
package u3

interface b_2 {
    fun o(model: Any?): Any?
}
