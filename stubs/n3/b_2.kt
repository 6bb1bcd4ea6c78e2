// Stands in for a Datadog type (likely its FeatureScope) that ProfileInstallerResultHandler only names, as the result
// of its c(name); the SDK is not served.
package n3

interface b_2
