// Stands in for the R8-merged static holder L7.a_2; its member p (a Datadog RUM model part's fromJson) is added in
// app/ui/progress/UiHelpersShims.kt.
package L7

object a_2
