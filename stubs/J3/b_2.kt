// Stands in for an unidentified monitoring SDK type (obfuscated J3.b_2) that the DI start registers from the app's
// Settings: the environment name and variant the monitoring reports under.
package J3

class b_2(val envName: String, val variant: String)
