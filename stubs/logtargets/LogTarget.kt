// Stands in for the Datadog SDK's internal logger targets (the Datadog Android SDK can't be had).
package logtargets

enum class LogTarget { USER, MAINTAINER, TELEMETRY }
