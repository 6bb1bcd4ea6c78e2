// Stands in for the Datadog SDK's site enum (the Datadog Android SDK, as the DI definitions build it, can't be had):
// a site's name and intake endpoint.
package datadog

enum class Site(val siteName: String, val endpointUrl: String) {
    US1("us1", "https://browser-intake-datadoghq.com"),
    EU1("eu1", "https://browser-intake-datadoghq.eu"),
}
