// Stands in for Datadog's InternalLogger.Target; the SDK is not served.
package h4

enum class e_2 { USER, MAINTAINER, TELEMETRY }
