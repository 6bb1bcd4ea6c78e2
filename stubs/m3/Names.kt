// Stands in for the obfuscated names of the Datadog SDK's configuration types that the DI start registers
// (m3.f, m3.g_2): they are the Datadog configuration stand-ins of datadogconfig.
package m3

/** The SDK configuration (what the monitoring definition 22 builds). */
typealias f = datadogconfig.SdkConfig

/** The client credentials built from the app's Settings. */
typealias g_2 = datadogconfig.Credentials
